/*
 * Supplies the application context from AppComponentHolder. It also offers a helper that decodes a
 * tag and sends it to EventDispatcher's error log.
 */
package app.store2

import android.content.Context
import app.framework.AppComponentHolder
import app.proxy.cache.EventDispatcher
import app.util.codec.StringDecoder

object ContextHelper {

    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.appContext()
    }
    
    fun logDebug() {
        val tag = StringDecoder.decode(byteArrayOf(), 60)
        EventDispatcher.logError(tag)
    }
}
