/*
 * Streams an OkHttp response body into a file and reports progress. onResponse reads chunks into
 * the shared buffer and records each read count in readCount. It writes each chunk and calls
 * listener with the percentage so far and whether the byte total equals Content-Length. Failures
 * are only logged, so the listener never hears of them.
 */
package app.cache

import app.codec.text.decodeText
import codec.text.decodeString
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DownloadCallback(
    private val file: File,
    private val buffer: ByteArray,
    private val readCount: Ref.IntRef,
    private val listener: (Int, Boolean) -> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogProvider.logger.debug(byteArrayOf().decodeString(13))
    }

    override fun onResponse(call: Call, response: Response) {
        LogProvider.logger.debug(byteArrayOf().decodeText(15))
        val inputStream = response.body?.byteStream()
        var bufferSize = 0
        val length =
            response.body?.contentLength()
        // use closes both the response and the file stream, even when reading or writing throws.
        response.use { file.outputStream().use {
            while (true) {
                readCount.element = inputStream?.read(buffer) ?: 0
                if (readCount.element == -1) {
                    it.flush()
                    LogProvider.logger.debug(byteArrayOf().decodeText(226) + length + byteArrayOf().decodeString(
                        41
                    ) + bufferSize)
                    break
                }
                it.write(buffer, 0, readCount.element)
                bufferSize += readCount.element
                // For example, with length 200, reaching 100 bytes calls listener(50, false), and
                // reaching 200 bytes calls listener(100, true).
                if (length != null && bufferSize == length.toInt()) {
                    LogProvider.logger.debug(byteArrayOf().decodeText(
                        109
                    ))
                    listener((bufferSize.toFloat() / length * 100).toInt(), true)
                } else {
                    listener((bufferSize.toFloat() / length!! * 100).toInt(), false)
                }
            }
        } }
    }
}
