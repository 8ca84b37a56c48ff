/*
 * Keeps the app-wide online config in LiveData and refreshes it from a cached record or from the
 * network. update() reuses the cached record only when it is stamped within 45 minutes of now and
 * no usable config is held, and otherwise runs requestConfig() on GlobalScope. A forced call goes
 * straight to requestConfig(), while a non-forced one returns early if a lookup is still pending.
 * storeConfig() writes the config and lastUpdateTime together, and the getters read the same
 * LiveData. apiService builds its Retrofit client lazily from baseUrl, and fetchConfigBlock()
 * returns a coroutine that records the fetch time in PreferenceStore before calling
 * ConfigRepository.fetchConfig().
 */
package app.config.online

import ad.sdk.config.AliasFieldNamingStrategy
import app.props.response.JsonResponseInterceptor
import app.decode.StringDecoder
import androidx.lifecycle.MutableLiveData
import app.lib.common.base.util.log.AppLog
import app.net.HttpClientFactory
import app.state.AppState
import app.proxy.cache.core.data.model.store.PreferenceStore
import com.google.gson.Gson
import common.util.json.JsonConverter
import android.os.Looper
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import protect.text.StringDecoder as ProtectStringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object OnlineConfig {
    // XOR-chained bytes, undone from the back to the front
    /** The config server's base URL; a setting (tests point it at their own server). */
    @JvmStatic
    var baseUrl: String = run {
        val bytes = byteArrayOf()
        // Goes from the back so each byte is XORed with its predecessor while that one is still
        // encoded; byte 0 has no predecessor and takes 99 instead.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (99 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }
    internal val EMPTY_CONFIG = OnlineConfigData()
    private val configStore: MutableLiveData<OnlineConfigData?> = MutableLiveData(EMPTY_CONFIG)
    internal val lastUpdateTime: MutableLiveData<Long> = MutableLiveData()
    /**
     * 45 minutes, that is 2,700,000 ms: the largest gap in either direction between a cached
     * record's timestamp and now that update() accepts.
     */
    private val expiryDuration by lazy {
        TimeUnit.MINUTES.toMillis(45L)
    }
    internal var refreshJob: Disposable? = null

    /** The key the last response is kept under. */
    internal val cacheKey: String = StringDecoder.decode(byteArrayOf(), 215)

    init {
        // the result is not used
        StringDecoder.decode(byteArrayOf(), 52)
    }

    private fun launchRefresh() {
        GlobalScope.launch { requestConfig() }
    }

    /**
     * Null is stored as is; afterwards getConfig() yields EMPTY_CONFIG, getConfigMap() null and
     * getString() an empty string.
     */
    internal fun storeConfig(config: OnlineConfigData?) {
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

    /** The config held now; null before one is stored. */
    @get:JvmName("currentConfig")
    val config: OnlineConfigData?
        get() = configStore.get()?.takeIf { it.hasAnyConfig() }

    /**
     * Swaps a stored null for EMPTY_CONFIG; unlike the config property it does not filter on
     * hasAnyConfig().
     */
    @Synchronized
    fun getConfig(): OnlineConfigData? {
        return configStore.get() ?: EMPTY_CONFIG
    }

    fun createRecord(): AppLog.DebugLogger {
        return AppLog.create(StringDecoder.decode(byteArrayOf(), 239))
    }

    fun update(force: Boolean) {
        // A lookup is still pending: after logging, a non-forced call stops here so a second
        // lookup is not started.
        if (refreshJob != null && !refreshJob!!.isDisposed) {
            val logger = createRecord()
            val message = byteArrayOf()
            for (i in message.size - 1 downTo 1) {
                message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
            }
            if (message.isNotEmpty()) message[0] = (message[0].toInt() xor 196).toByte()
            logger.debug(String(message, Charsets.UTF_8))
            if (!force) {
                return
            }
        }
        // Disposing stops the pending lookup's callbacks from storing a config or launching
        // another refresh.
        if (force) {
            if (refreshJob != null) {
                refreshJob!!.dispose()
                refreshJob = null
            }
        }
        if (force) {
            GlobalScope.launch { requestConfig() }
            return
        }
        // The error and empty-result callbacks, the first two lambdas, fall back to a network
        // refresh.
        refreshJob = AppState.getInstance().fetchConfig(cacheKey)
            .subscribeOn(Schedulers.io())
            .subscribeBy({ launchRefresh() }, { launchRefresh() }) { configResponse: AppState.ConfigRecord ->
                var handled = false
                // A record stamped 10 minutes ago gives 600,000 < 2,700,000 and qualifies, as
                // would one 10 minutes ahead because of abs(); one 50 minutes old does not.
                if (abs(configResponse.lastUpdateTime - System.currentTimeMillis()) < expiryDuration) {
                    // The cache only fills an empty slot; if a usable config is already held, a
                    // network refresh follows even when the record is fresh.
                    if (getConfig()?.hasAnyConfig() != true) {
                        val fetched = JsonConverter.convert(configResponse.data, OnlineConfigData::class.java)
                        if (fetched != null && fetched.hasAnyConfig()) {
                            // This is a background write, so readers see the new value only after
                            // the main thread applies the post.
                            GlobalScope.launch(Dispatchers.IO) { storeConfig(fetched) }
                            val logger = createRecord()
                            val message = byteArrayOf()
                            for (i in message.size - 1 downTo 1) {
                                message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                            }
                            if (message.isNotEmpty()) message[0] = (45 xor message[0].toInt()).toByte()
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

    /**
     * Created on first access, so baseUrl must be set before then and later changes are ignored;
     * Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    internal val apiService: ApiService by lazy {
        Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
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

/** Sets the value now on the main thread, else posts it there. */
internal fun <T> MutableLiveData<T>.set(v: T) {
    // Off the main thread the value lands later, and if several posts arrive before it does, only
    // the last is kept.
    if (Looper.myLooper() == Looper.getMainLooper()) value = v else postValue(v)
}

internal fun <T> MutableLiveData<T>.get(): T? = value

// Saves the request time, then fetches the config for the given request.
internal fun fetchConfigBlock(request: ConfigRequest): suspend CoroutineScope.() -> Unit = {
    OnlineConfig.createRecord()
        .debug(ProtectStringDecoder.decode(byteArrayOf(), 0) + request.key + ")")
    PreferenceStore.getInstance()
        .putLong(ConfigRepository.LAST_FETCH_TIME_KEY, System.currentTimeMillis())
        .collect()
    ConfigRepository.fetchConfig(request.key)
}
