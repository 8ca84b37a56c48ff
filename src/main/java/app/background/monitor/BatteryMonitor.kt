package app.background.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import app.storage.util.AppHolder

/** The battery's charge in percent and whether it is charging ([status] 1) or not (0). */
class BatteryState(val level: Int, val status: Int = 0)

/** Reads the battery state from the system's last battery broadcast. */
object BatteryMonitor {

    val state: BatteryState
        get() {
            val intent: Intent? = AppHolder.application.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
            val plugged = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
            return BatteryState(if (level < 0 || scale <= 0) 0 else level * 100 / scale, if (plugged != 0) 1 else 0)
        }

    /** The battery state, kept up to date from the battery broadcasts while it is observed. */
    val stateHolder: LiveData<BatteryState> = object : LiveData<BatteryState>() {
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                value = state
            }
        }

        override fun onActive() {
            value = state
            AppHolder.application.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }

        override fun onInactive() {
            AppHolder.application.unregisterReceiver(receiver)
        }
    }
}
