/*
 * Passes OkHttp log messages to Logcat at debug level, only when debug logging is enabled for the
 * checked tag.
 */
package app.cache.disk

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import util.text.StringDecoder

class NetworkLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        if (Log.isLoggable(StringDecoder.decode(byteArrayOf(), 2), Log.DEBUG)) {
            Log.d(StringDecoder.decode(byteArrayOf(), 25), message)
        }
    }
}
