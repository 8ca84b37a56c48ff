package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.widget.WidgetUpdateScheduler

/** Handles the desktop widgets' taps: run or stop the speed widget's updates, open the app. */
class AppActionReceiver : BroadcastReceiver() {

    companion object {
        const val MANUAL_RUN_ACTION = "app.receiver.action.MANUAL_RUN"
        const val MANUAL_STOP_ACTION = "app.receiver.action.MANUAL_STOP"

        @JvmField
        val dataAction = "app.receiver.action.DATA"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            MANUAL_RUN_ACTION -> {
                WidgetUpdateScheduler.enabled = true
                WidgetUpdateScheduler.enqueueUpdate(context, 0)
            }
            MANUAL_STOP_ACTION -> WidgetUpdateScheduler.enabled = false
            dataAction -> context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
