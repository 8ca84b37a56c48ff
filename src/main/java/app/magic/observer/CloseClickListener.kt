/*
 * Singleton view-click handler that can be used as a plain function: each click sends an
 * in-process local broadcast with a decoded action, using the app-wide context.
 */
package app.magic.observer

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.AppComponentHolder
import app.util.codec.ByteDecoder

object CloseClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
            .sendBroadcast(Intent(ByteDecoder.decode(byteArrayOf(), 32)))
    }
}
