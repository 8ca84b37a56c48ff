/*
 * Wraps a response body so reading it goes through ProgressSource; length and type come from the
 * wrapped body, and the progress source is built once and cached.
 */
package app.network.progress

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    val responseBody: ResponseBody,
    val listener: ProgressListener
) : ResponseBody() {
    var cachedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        var bufferedSource = cachedSource
        if (bufferedSource == null) {
            bufferedSource = responseBody.source().let {
                // The raw source is passed twice, once kept for reference and once as the target
                // that reads are forwarded to.
                ProgressSource(this, it, it).buffer().let { buffered ->
                    // pulls the whole body through the progress source at once
                    buffered.request(Long.MAX_VALUE)
                    // Caching makes later source() calls return the same filled buffer instead of
                    // reading the body again.
                    cachedSource = buffered
                    buffered
                }
            }
        }
        return bufferedSource
    }
}
