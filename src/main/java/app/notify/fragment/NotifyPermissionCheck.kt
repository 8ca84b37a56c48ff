package app.notify.fragment

import android.content.ComponentName
import app.framework.AppComponentHolder
import notification.relay.NotificationRelayService
import app.storage5.EventReporter
import app.notification.state.NotificationTracker
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyCoverFragment
import lib.strings.StringDecoder

/**
 * Keeps checking until the notification listener is enabled, then reports it and closes the cover.
 */
class NotifyPermissionCheck(@JvmField val fragment: NotifyCoverFragment) {

    fun checkNotifyPermission() {
        while (true) {
            if (NotificationTracker.isListenerEnabled(ComponentName(AppComponentHolder.baseAppComponent.context(), NotificationRelayService::class.java))) {
                EventReporter.instance.logEventWithValue(
                    StringDecoder.decode(
                        byteArrayOf(),
                        127
                    ), StringDecoder.decode(byteArrayOf(), 187)
                )
                fragment.closeNotification()
                return
            }
        }
    }
}
