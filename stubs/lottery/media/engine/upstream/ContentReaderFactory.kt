// Stand-in for the bundled video player engine's data sources (see ../PlaybackEngine.kt): http(s)
// through the platform's URL connection, other schemes through the content resolver.
package lottery.media.engine.upstream

import android.content.Context
import android.net.Uri
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ContentReaderFactory(private val context: Context) {
    fun open(uri: Uri): InputStream {
        val scheme = uri.scheme
        if (scheme == "http" || scheme == "https") {
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            val code = connection.responseCode
            if (code !in 200..299) {
                connection.disconnect()
                throw IOException("Response code: $code")
            }
            return connection.inputStream
        }
        return context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
    }
}

/** How often a failed load is tried again. */
class LoadPolicy {
    val retryCount: Int = 0
}
