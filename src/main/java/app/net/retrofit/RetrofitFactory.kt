/*
 * Builds Retrofit services, each on a new OkHttpClient that shares one lazily created Dispatcher.
 * createService sets up the client in a fixed order: dispatcher, direct proxy selector, disk
 * cache, header interceptor, timeouts and body logging. It then applies the caller's optional hook
 * and wraps the client with Rx, Gson and suspend support. HeaderInterceptor adds one header to
 * each request, and NoProxySelector forces direct connections.
 */
package app.net.retrofit

import android.os.Build
import app.functional.ValueConsumer
import app.core.api.net.callAdapter.SuspendCallAdapterFactory
import app.storage.util.AppHolder
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    /**
     * Every client built here shares this Dispatcher, so they share one pool of call threads and
     * one set of concurrency limits.
     */
    private val dispatcher: Dispatcher by lazy { Dispatcher() }

    fun <T> createService(url: String, type: Class<T>,
                          configure: ValueConsumer<OkHttpClient.Builder>?): T {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)
        builder.proxySelector(NoProxySelector())
        val cacheDir = File(AppHolder.getContext().cacheDir, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 30))
        // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
        builder.cache(Cache(cacheDir, 10 * 1024 * 1024))
        // The value always ends with ';' (SDK 33 gives the prefix then "33;"), so it is never
        // empty and the header is always added.
        builder.addInterceptor(HeaderInterceptor(StringBuilder().append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 174)).append(Build.VERSION.SDK_INT).append(';').toString()))
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val logInterceptor = HttpLoggingInterceptor(HttpLogger())
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logInterceptor)
        // Runs after every default, so the hook can override any setting above, and interceptors
        // it adds run after the logger.
        configure?.accept(builder)
        val client = builder.build()
        val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(SuspendCallAdapterFactory(null))
                .build()
        return retrofit.create(type)
    }

    class HeaderInterceptor(val value: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val oldRequest = chain.request()
            // An empty value leaves the request untouched; a non-empty one replaces any existing
            // header of that name.
            if (value.length > 0) {
                val requestBuilder = oldRequest.newBuilder()
                requestBuilder.header(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 148), value)
                    .method(oldRequest.method, oldRequest.body)
                val newRequest = requestBuilder.build()
                return chain.proceed(newRequest)
            }
            return chain.proceed(oldRequest)
        }
    }

    class NoProxySelector : ProxySelector() {
        override fun connectFailed(uri: URI?, address: SocketAddress?, exception: IOException?) {}
        override fun select(uri: URI?): List<Proxy> {
            // Every URI connects directly, ignoring any system proxy.
            return arrayOf(Proxy.NO_PROXY).asList()
        }
    }

}
