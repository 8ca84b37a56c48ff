package app.hotwords.api

import app.network.http.remote.client.factory.HttpClientFactory
import app.runtime.text.codec.strings.StringDecoder
import calladapter.rx.scheduling.factory.SchedulingCallAdapterFactory
import jsonkit.core.provider.GsonProvider
import reactive.core.base.schedulers.SchedulerPool
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HotwordsApi {
    val api: HotspotService by lazy { createApi() }

    private fun createApi(): HotspotService {
        val text: String = getRealHost()
        val builder = Retrofit.Builder().baseUrl(text)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.create()))
            .addCallAdapterFactory(SchedulingCallAdapterFactory.create(SchedulerPool.background))
        builder.client(HttpClientFactory.createClient(true, true))
        // optional hook that may adjust the builder before the service is created
        HttpClientFactory.retrofitHook?.onBuild(HotspotService::class.java, builder)
        return builder.build().create(HotspotService::class.java)
    }

    // Retrofit expects a base URL that ends with '/'
    private fun getRealHost(): String {

        val host = StringDecoder.decode(byteArrayOf(), 1)

        return if (host.isNotEmpty() && host.last() != '/') {
            "$host/"
        } else {
            host
        }
    }
}
