package app.notification.state

import android.app.Notification
import android.content.ComponentName
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationManagerCompat
import app.common.state.MutableState
import app.framework.AppComponentHolder
import app.menu.model.AppState
import app.menu.model.ItemList
import app.menu.model.ItemState
import app.menu.model.MediaRecord
import java.util.concurrent.CopyOnWriteArrayList

/** The notifications held back from the chosen apps, and the events the notification pages follow. */
object NotificationTracker {

    /** The held notifications (safe to change while it is walked). */
    @JvmStatic
    val instance: MutableList<MediaRecord> = CopyOnWriteArrayList()

    /** The held notifications, looked through to match one that was removed. */
    val pending: List<MediaRecord> get() = instance

    /** One notification added or removed. */
    val listeners = MutableState<ItemState>()

    /** The whole list as the listener found it when started. */
    val liveEvents = MutableState<ItemList>()

    private val events = MutableState<AppState>()

    fun getEvents(): MutableState<AppState> = events

    fun trackedItems(): MutableList<MediaRecord> = instance

    fun addNotification(item: MediaRecord) {
        instance.add(item)
    }

    fun removeNotification(item: MediaRecord) {
        instance.remove(item)
    }

    /** A record of the notification: key, title, post time, package (for its icon) and the key to cancel it by. */
    fun fromStatusBarNotification(sbn: StatusBarNotification): MediaRecord? {
        val title = sbn.notification?.extras?.getCharSequence(Notification.EXTRA_TITLE) ?: return null
        return MediaRecord(sbn.key, title.toString(), sbn.postTime, sbn.packageName, sbn.key)
    }

    /** Whether the user has let [component] read the notifications. */
    fun isListenerEnabled(component: ComponentName): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(component.packageName)
    }
}
