package app.cache.disk

import app.info.AppInfoProvider
import app.inject.impl.AppConfigImpl
import app.net.HttpClientFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.atomic.AtomicReference

/** Where the news feed's pages come from: its server API ([baseUrl] is a setting) and the channel list cached so far. */
object ServiceLocator {
    /** Base URL of the news feed server. */
    @JvmStatic
    var baseUrl: String = "http://localhost/"
        set(value) {
            field = value
            service = null
        }

    private var service: NewsApi? = null

    private val info: AppInfoProvider by lazy { AppConfigImpl() }

    /** The channel list once loaded, if any. */
    val categoryCache = AtomicReference<List<StatusResult>?>()

    @Synchronized
    fun api(): NewsApi = service ?: Retrofit.Builder().baseUrl(baseUrl)
        .client(HttpClientFactory.create(true, false))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(NewsApi::class.java).also { service = it }

    fun platform(): String = info.getProjectId()

    fun version(): String = info.getAppVersion()

    fun channel(): String = info.getChannel()
}
