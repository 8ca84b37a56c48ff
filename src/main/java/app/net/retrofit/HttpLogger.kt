/*
 * Sends every line OkHttp's logging interceptor produces to FragmentLogTag.info, with a fixed
 * first argument.
 */
package app.net.retrofit

import app.storage.util.FragmentLogTag
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        FragmentLogTag.info(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 94), message)
    }

}
