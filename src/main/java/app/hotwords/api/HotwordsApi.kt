package app.hotwords.api

import app.net.HttpClientFactory
import app.runtime.text.codec.strings.StringDecoder
import app.shared.Providers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HotwordsApi {
    /** The hot-words server's host; a setting (tests point it at their own server). */
    @JvmStatic
    var host: String = StringDecoder.decode(byteArrayOf(), 1)

    val api: HotspotService by lazy { createApi() }

    private fun createApi(): HotspotService {
        val text: String = getRealHost()
        val builder = Retrofit.Builder().baseUrl(text)
            .addConverterFactory(GsonConverterFactory.create(Providers.gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.client(HttpClientFactory.create(true, true))
        // optional hook that may adjust the builder before the service is created
        HttpClientFactory.retrofitHook?.onBuild(HotspotService::class.java, builder)
        return builder.build().create(HotspotService::class.java)
    }

    // Retrofit expects a base URL that ends with '/'
    private fun getRealHost(): String {

        return if (host.isNotEmpty() && host.last() != '/') {
            "$host/"
        } else {
            host
        }
    }
}
