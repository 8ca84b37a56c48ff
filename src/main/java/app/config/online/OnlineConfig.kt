package app.config.online

import ad.sdk.config.AliasFieldNamingStrategy
import app.props.response.JsonResponseInterceptor
import app.decode.StringDecoder
import app.dispatch.MutableValue
import app.log.Logger
import app.net.HttpClientFactory
import app.state.AppState
import com.google.gson.Gson
import common.util.json.JsonConverter
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object OnlineConfig {
    // XOR-chained bytes, undone from the back to the front
    private val baseUrl: String = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (99 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }
    private val EMPTY_CONFIG = OnlineConfigData()
    private val configStore: MutableValue<OnlineConfigData?> = MutableValue(EMPTY_CONFIG)
    private val lastUpdateTime: MutableValue<Long> = MutableValue()
    private val expiryDuration by lazy {
        TimeUnit.MINUTES.toMillis(45L)
    }
    private var refreshJob: Disposable? = null

    init {
        // the result is not used
        StringDecoder.decode(byteArrayOf(), 52)
    }

    private fun launchRefresh() {
        GlobalScope.launch(block = ConfigRequestCoroutine())
    }

    private fun storeConfig(config: OnlineConfigData?) {
        synchronized(this) {
            configStore.set(config)
            lastUpdateTime.set(System.currentTimeMillis())
        }
    }

    fun getString(key: String): String {
        return getConfigMap()?.get(key) ?: ""
    }

    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        return configStore.get()?.params
    }

    @Synchronized
    fun getConfig(): OnlineConfigData? {
        return configStore.get() ?: EMPTY_CONFIG
    }

    fun createRecord(): Logger.AppLog.DebugLogger {
        return Logger.AppLog.create(StringDecoder.decode(byteArrayOf(), 239))
    }

    fun update(force: Boolean) {
        if (refreshJob != null && !refreshJob!!.isDisposed) {
            val logger = createRecord()
            val message = byteArrayOf()
            for (i in 10 downTo 1) {
                message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
            }
            message[0] = (message[0].toInt() xor 196).toByte()
            logger.debug(String(message, Charsets.UTF_8))
            if (!force) {
                return
            }
        }
        if (force) {
            if (refreshJob != null) {
                refreshJob!!.dispose()
                refreshJob = null
            }
        }
        if (force) {
            GlobalScope.launch(block = ConfigRequestCoroutine())
            return
        }
        refreshJob = AppState.getInstance().fetchConfig(StringDecoder.decode(byteArrayOf(), 215))
            .subscribeOn(o0O000O.o00Oo.o00Oo.o0o0O0oo.oOoOoOo.o00Oo.o0o00_4)
            .subscribeBy({ }, { launchRefresh() }) { configResponse ->
                var handled = false
                if (abs(configResponse.lastUpdateTime - System.currentTimeMillis()) < expiryDuration) {
                    if (getConfig()?.hasAnyConfig() != true) {
                        val fetched = JsonConverter.convert(configResponse.data, OnlineConfigData::class.java)
                        if (fetched != null && fetched.hasAnyConfig()) {
                            GlobalScope.launch(Dispatchers.IO) { storeConfig(fetched) }
                            val logger = createRecord()
                            val message = byteArrayOf()
                            for (i in 24 downTo 1) {
                                message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                            }
                            message[0] = (45 xor message[0].toInt()).toByte()
                            logger.debug(String(message, Charsets.UTF_8))
                            handled = true
                        }
                    }
                }
                if (!handled) {
                    launchRefresh()
                }
            }
    }

    private val apiService: ApiService by lazy {
        Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(ooooOooO.o00Oo.o00Oo.o00Oo.oooOoO0o.o00Oo(o0O000O.o00Oo.o00Oo.oOOOO0O0.o00Oo.o0Ooo000_3))
            .addConverterFactory(
                GsonConverterFactory.create(
                    Gson().newBuilder()
                        .setFieldNamingStrategy(AliasFieldNamingStrategy())
                        .create()
                )
            )
            .client(
                HttpClientFactory.create(true, true)
                    .newBuilder()
                    .addInterceptor(JsonResponseInterceptor())
                    .build()
            )
            .build()
            .create(ApiService::class.java)
    }
}
