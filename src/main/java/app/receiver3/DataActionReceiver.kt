package app.receiver3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receiver base for package broadcasts (data scheme); subclasses act on the action. */
open class DataActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
