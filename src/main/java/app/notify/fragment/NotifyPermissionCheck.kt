package app.notify.fragment

import app.framework.AppComponentHolder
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
            if (NotificationTracker.isListenerEnabled(AppComponentHolder.baseAppComponent.listenerComponent())) {
                EventReporter.report(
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
