package lib.scenes.tools.notify.feature.module.page.ui.helper.permission

import android.content.ComponentName
import android.content.Context
import app.notification.state.NotificationTracker
import notification.relay.NotificationRelayService

/** Whether the user has let the app's notification listener read the notifications. */
object NotifyPermissionChecker {

    fun isGranted(context: Context): Boolean =
        NotificationTracker.isListenerEnabled(ComponentName(context, NotificationRelayService::class.java))
}
