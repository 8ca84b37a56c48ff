/*
 * Mirrors clearable notifications from other packages that have an entry in
 * NotificationCache.keyMap into NotificationTracker, and publishes each change to the tracker's
 * listeners or event streams. Cancel requests arrive as local broadcasts: sendCancel posts one,
 * and CancelReceiver, registered in onCreate and unregistered in onDestroy, cancels either every
 * tracked notification or one by key. onStartCommand seeds the tracker from the notifications
 * active at that moment and publishes the whole list. onDestroy cancels the job behind source and
 * clears the tracked items.
 */
package notification.relay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.AppComponentHolder
import app.menu.model.AppState
import app.menu.model.ItemList
import app.menu.model.ItemState
import app.notification.state.NotificationCache
import app.notification.state.NotificationTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class NotificationRelayService : NotificationListenerService() {

    /**
     * Built on the SupervisorJob below, so cancelling that job in onDestroy cancels this scope; in
     * this class it only serves as the receiver of run blocks and launches nothing.
     */
    val source: CoroutineScope by lazy {
        CoroutineScope(scope)
    }
    private val scope by lazy {
        SupervisorJob()
    }

    private val receiver by lazy {
        CancelReceiver()
    }

    inner class CancelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    // Cancels each tracked notification at the system and drops it from the
                    // tracker, so nothing tracked is left behind.
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 92) -> for (it in NotificationTracker.instance) {
                        cancelNotification(it.key)
                        NotificationTracker.removeNotification(it)
                    }
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63) -> {
                        // A missing or blank id is ignored, so a bare broadcast of this action
                        // cancels nothing.
                        val id = intent.getStringExtra(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 131))
                        if (!id.isNullOrBlank()) {
                            cancelNotification(id)
                        }
                    }
                }
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Uses LocalBroadcastManager, so only broadcasts sent inside this process reach the
        // receiver, such as those from sendCancel.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter().also {
            it.addAction(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 66))
            it.addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 99))
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        NotificationTracker.trackedItems().clear()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // Tracks a notification only when it is non-null, comes from another package, can be
        // cleared by the user and its package has a key in NotificationCache.keyMap.
        if (sbn != null && source.run {
                val packageName = sbn.packageName
                val thisPackageName = AppComponentHolder.baseAppComponent.context().packageName
                if (packageName != thisPackageName && sbn.isClearable) {
                    NotificationCache.keyMap[sbn.packageName] != null
                } else false
            }) {
            NotificationTracker.fromStatusBarNotification(sbn)?.let {
                NotificationTracker.addNotification(it)
                // Published with the item after it is added, so listeners see the tracker already
                // holding it.
                NotificationTracker.listeners.publish(ItemState(it, true, true))
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?, what: Int) {
        super.onNotificationRemoved(sbn, rankingMap, what)
        val value = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 101) + what
        Log.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 156), value)
        when (what) {
            REASON_CLICK, REASON_CANCEL -> {
                if (sbn != null) {
                    source.run {
                        // Because run is inline, this return leaves onNotificationRemoved entirely
                        // when the notification has no such title.
                        val title = sbn.notification.extras.getCharSequence(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 254)) ?: return
                        // A pending item matches only when title, key and post time all equal
                        // those of the removed notification.
                        NotificationTracker.pending.find {
                            it.title == title && it.key == sbn.key && it.timestamp == sbn.postTime
                        }
                    }?.let {
                        NotificationTracker.listeners.publish(ItemState(it, false, true))
                        NotificationTracker.removeNotification(it)
                    }
                }
            }
            REASON_CANCEL_ALL -> {
                // A cancel-all clears every tracked item at once and signals with a single
                // AppState event, not one removal per item.
                NotificationTracker.trackedItems().clear()
                NotificationTracker.getEvents().publish(AppState(true, true))
            }
            else -> {}
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notifications = activeNotifications
        source.run {
            notifications.filter {
                NotificationCache.keyMap[it.packageName] != null
            }
        }.map { NotificationTracker.fromStatusBarNotification(it) }.forEach {
            it?.let { item ->
                if (NotificationTracker.trackedItems().contains(item).not()) {
                    NotificationTracker.addNotification(item)
                }
            }
        }
        // Publishes the full tracked list even when nothing new was added.
        NotificationTracker.liveEvents.publish(ItemList(NotificationTracker.trackedItems(), true))
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        init {
            // Runs once when the class is initialised; the results of these calls are discarded.
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 111)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 199)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 25)
        }

        /**
         * The receiver acts on this broadcast only if its action matches one of the cases handled
         * in CancelReceiver.
         */
        fun sendCancel(context: Context, action: String, id: String) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action).also {
                it.putExtra(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 250), id)
            })
        }
    }
}
