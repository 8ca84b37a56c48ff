package app.net

import android.util.Log
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the app's HTTP clients.
 */
object HttpClientFactory {
    @JvmStatic
    var timeoutSeconds: Long = 15L

    /** Adjusts a service's Retrofit builder before the service is created; none by default. */
    @JvmStatic
    var retrofitHook: RetrofitHook? = null

    fun interface RetrofitHook {
        fun onBuild(service: Class<*>, builder: retrofit2.Retrofit.Builder)
    }

    /**
     * @param log log each request line and its status
     * @param retry retry on a failed connection
     */
    fun create(log: Boolean, retry: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retry)
        if (log) {
            builder.addInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                Log.d("HttpClient", "${request.method} ${request.url} -> ${response.code}")
                response
            }
        }
        return builder.build()
    }
}
