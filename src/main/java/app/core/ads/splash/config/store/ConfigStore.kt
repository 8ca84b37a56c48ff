package app.core.ads.splash.config.store

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.ad.source.config.AdSourceKey
import app.ad.source.config.AdSourceList
import app.ads.sdk.config.source.model.AdSourceConfig
import app.functional.TaggedValue

/**
 * The ad configuration: the ad positions (primary config) and the ad-source config (secondary config),
 * each with its load result, the switch for ads, and the keys that may be preloaded.
 */
class ConfigStore private constructor() {

    /** A config value that can be read at once after it is set, and observed. */
    class ConfigValue<T> : MutableLiveData<T>() {
        @Volatile
        private var current: T? = null

        fun set(v: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(v) else postValue(v)
        }

        override fun setValue(value: T) {
            current = value
            super.setValue(value)
        }

        override fun postValue(value: T) {
            current = value
            super.postValue(value)
        }

        fun value(): T? = current

        fun peek(): T? = current
    }

    val config = ConfigValue<TaggedValue<AdSourceList>>()

    val value: ConfigValue<TaggedValue<AdSourceList>>
        get() = config

    val primaryConfig: ConfigValue<TaggedValue<AdSourceList>>
        get() = config

    val configResult = ConfigValue<TaggedValue<AdSourceConfig>>()

    val secondaryConfig: ConfigValue<TaggedValue<AdSourceConfig>>
        get() = configResult

    @Volatile
    var enabled: Boolean = true

    val allowedKeys: MutableSet<String> = mutableSetOf()
    val allowedTypes: MutableSet<String> = mutableSetOf()
    val allowedSources: MutableSet<String> = mutableSetOf()

    var defaultKeys: List<String> = emptyList()
    var firstSceneKeys: List<String> = emptyList()
    var secondSceneKeys: List<String> = emptyList()

    fun sourceList(): AdSourceList? = config.value()?._value

    fun getAdSourceList(): AdSourceList? = sourceList()

    /** The ad-source entry of an ad key, or null. */
    fun findConfig(key: String) = sourceList()?.find(key, 0)

    /** The ad-source entry of an ad key, or null. */
    fun get(key: String): AdSourceKey? = findConfig(key)

    /** The ad positions, as the ad SDK reads them. */
    val sourceList: AdSourceList?
        get() = sourceList()

    /** Timeout of an ad session of this ad type; 0: none is configured, the loader's own applies. */
    fun getTimeout(type: String): Long = 0L

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { ConfigStore() }

        @JvmStatic
        fun getInstance(): ConfigStore = instance

        @JvmStatic
        fun get(): ConfigStore = instance
    }
}
