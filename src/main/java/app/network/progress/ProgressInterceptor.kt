/*
 * Runs each request through the rest of the chain, then rebuilds the response with its body
 * wrapped in ProgressResponseBody so reads report progress to the listener.
 */
package app.network.progress

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(val listener: ProgressListener) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var orgResponse = chain.proceed(chain.request())
        return orgResponse.newBuilder().apply {
            body(ProgressResponseBody(orgResponse.body!!,listener))
        }.build()
    }
}
