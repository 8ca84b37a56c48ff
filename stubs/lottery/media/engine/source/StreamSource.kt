// Stand-in for the bundled video player engine's progressive source (see ../PlaybackEngine.kt).
package lottery.media.engine.source

import android.net.Uri
import lottery.media.engine.extractor.ParserFactory
import lottery.media.engine.upstream.ContentReaderFactory
import lottery.media.engine.upstream.LoadPolicy

class StreamSource(
    val uri: Uri,
    private val dataSourceFactory: ContentReaderFactory,
    val parserFactory: ParserFactory,
    private val loadPolicy: LoadPolicy,
    val customCacheKey: String?,
    private val continueLoadingCheckIntervalBytes: Int,
    val tag: Any?,
    val extra: Any?
) {
    /** Reads the start of the media (up to the check interval); the bytes read. Retries as the policy allows. */
    fun load(): Int {
        var attempt = 0
        while (true) {
            try {
                dataSourceFactory.open(uri).use { input ->
                    val buffer = ByteArray(8192)
                    var total = 0
                    while (total < continueLoadingCheckIntervalBytes) {
                        val read = input.read(buffer, 0, minOf(buffer.size, continueLoadingCheckIntervalBytes - total))
                        if (read < 0) break
                        total += read
                    }
                    return total
                }
            } catch (e: java.io.IOException) {
                if (++attempt > loadPolicy.retryCount) throw e
            }
        }
    }
}
