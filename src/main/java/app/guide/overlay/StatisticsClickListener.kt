/*
 * Singleton click listener that only logs an event, whichever view was clicked.
 */
package app.guide.overlay

import android.view.View
import app.proxy.cache.EventDispatcher
import cipher.text.TextCipher

object StatisticsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.logError(TextCipher.decode(byteArrayOf(), 122))
    }
}
