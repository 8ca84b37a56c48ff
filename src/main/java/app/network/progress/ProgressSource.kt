/*
 * Counts bytes as they pass through a forwarding source and reports each chunk, the running total
 * and the body's contentLength to the listener.
 */
package app.network.progress

import java.io.IOException

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(
    val responseBody: ProgressResponseBody,
    val delegateSource: Source,
    delegate: Source
) : ForwardingSource(delegate) {
    var bytesRead = 0L
    var totalLength = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        return super.read(sink, byteCount).also { read ->
            (if (read == -1L) 0L else read).let {
                totalLength = responseBody.responseBody.contentLength()

                bytesRead += it
                responseBody.listener.update(it, bytesRead, totalLength)
            }
        }
    }
}
