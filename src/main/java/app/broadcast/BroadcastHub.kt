package app.broadcast

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Sends app-local broadcasts (LocalBroadcastManager). */
class BroadcastHub private constructor(private val manager: LocalBroadcastManager) {

    fun send(intent: Intent): Boolean = manager.sendBroadcast(intent)

    companion object {
        @JvmStatic
        fun of(context: Context): BroadcastHub = BroadcastHub(LocalBroadcastManager.getInstance(context))
    }
}
