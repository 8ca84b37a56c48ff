/*
 * Keeps a per-key cache of native ad renderers and decides which one to show for an ad source.
 * listReadyAds turns a scene number into a configured key list and resolves each key against the
 * given source list. canShowAd and selectAd first check AdSourceUtils availability and the
 * AdCacheManager ready state, then fall back to adCache. canShowAd also prunes discarded renderers
 * from the cache. selectAd takes the highest-eCPM unlocked renderer, or else wraps a ready
 * parameter from AdCacheManager. All state lives in one lazily created instance reached through
 * getInstance.
 */
package app.lifecycle.ad

import com.vellafen.apiimpl.ad.entity.AdStatus
import ads.splash.AdLogger
import app.ad.source.config.AdSourceKey
import app.ad.source.config.AdSourceList
import app.core.ads.splash.config.store.ConfigStore
import logging.LogUtil
import ads.config.helper.AdSourceUtils
import ads.nativead.render.NativeAdRenderer
import app.cache.ad.manager.AdCacheManager
import app.util.strings.concat.StringConcat
import app.util.text.codec.decode.StringDecoder

class AdPool {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 45)
        }
        @get:JvmName("lazyInstance")
        val instance: AdPool by lazy {
            AdPool()
        }

        fun getInstance(): AdPool {
            return this.instance
        }
    }

    /**
     * Keyed by AdSourceKey.value, while AdCacheManager lookups use AdSourceKey.key. The lists also
     * hold locked renderers, which getAvailableAds filters out.
     */
    val adCache: MutableMap<String, MutableList<NativeAdRenderer>> = mutableMapOf()

    val loadFilters: MutableList<AdLoadFilter> = mutableListOf()

    /**
     * Scenes 1 and 2 have their own key lists, and any other value uses defaultKeys. Returns null
     * when the chosen list is empty, but returns an empty list when keys exist and none is found
     * in sourceList.
     */
    fun listReadyAds(sourceList: AdSourceList, scene: Int): List<AdSourceKey>? {
        val keys: List<String> = when (scene) {
            1 -> {
                ConfigStore.getInstance().firstSceneKeys
            }
            2 -> {
                ConfigStore.getInstance().secondSceneKeys
            }
            else -> {
                ConfigStore.getInstance().defaultKeys
            }
        }
        if (keys.isEmpty()) {
            return null
        }
        val ret = mutableListOf<AdSourceKey>()
        // The result keeps the configured key order, and keys with no match are skipped.
        keys.forEach { key ->
            sourceList.find(key, scene)?.also {
                ret += it
            }
        }
        return ret
    }

    /**
     * Null only when the key has no cache entry. Otherwise it returns a new list of the renderers
     * whose lock status is not 1, which may be empty.
     */
    fun getAvailableAds(key: String): List<NativeAdRenderer>? {
        val list = adCache[key] ?: return null
        val ret = mutableListOf<NativeAdRenderer>()
        list.forEach {
            val locked = it.adParam.getLockStatus() == 1
            if (!locked) {
                ret += it
            }
        }
        return ret
    }

    fun isAdReady(source: AdSourceKey): Boolean {
        return AdCacheManager.getInstance().isAdReady(source.key)
    }

    fun canShowAd(source: AdSourceKey): Boolean {
        var available = AdSourceUtils.isAdAvailable(source)

        // When the source is unavailable, only the AdCacheManager ready state decides, and the
        // cache is neither inspected nor pruned.
        if (!available) {
            return isAdReady(source)
        }
        if (isAdReady(source)) {
            return true
        }

        val key = source.value
        val existList = adCache[key]
        if (existList != null && existList.isNotEmpty()) {
            val iterator = existList.iterator()
            while (iterator.hasNext()) {
                val e = iterator.next()
                if (e.adParam.isDiscarded()) {
                    val tag = StringDecoder.decode(byteArrayOf(), 116)
                    val builder = StringBuilder()
                    StringConcat.appendDecoded(byteArrayOf(), 153, builder, key)
                    AdLogger.info(
                        tag,
                        builder.append(StringDecoder.decode(byteArrayOf(), 255)).append(e.ecpm).toString()
                    )
                    // The renderer is destroyed before it is removed. Removal goes through the
                    // iterator so the list can shrink while it is being walked.
                    e.destroy()
                    iterator.remove()
                }
            }
        }

        // After pruning, this is true only if at least one remaining renderer is unlocked.
        return getAvailableAds(source.value)?.isNotEmpty() ?: false
    }

    /**
     * The cache is searched only when the source is available. For example, unlocked renderers
     * with eCPM 3, 7, 7 yield the first 7, because only a strictly greater value replaces the
     * current maximum.
     */
    fun selectAd(source: AdSourceKey): NativeAdRenderer? {
        val available = AdSourceUtils.isAdAvailable(source)

        var result: NativeAdRenderer? = null
        if (available) {
            val list: List<NativeAdRenderer>? = getAvailableAds(source.value)
            if (list != null) {
                val iterator = list.iterator()
                if (iterator.hasNext()) {
                    val firstElement = iterator.next()
                    if (!iterator.hasNext()) {
                        result = firstElement
                    } else {
                        var maxElem = firstElement
                        var maxValue = firstElement.ecpm
                        do {
                            val e: NativeAdRenderer = iterator.next()
                            val v = e.ecpm
                            if (maxValue < v) {
                                maxElem = e
                                maxValue = v
                            }
                        } while (iterator.hasNext())
                        result = maxElem
                    }
                }
            }
        }

        // Reached when the cache gave nothing or the source is unavailable. The ready parameter is
        // wrapped in a new renderer, and it is marked SHOW_SUCCESS only if the source was
        // available.
        if (result == null) {
            result = AdCacheManager.getInstance().getReadyParam(source.key)
                ?.let {
                    if (available) {
                        AdSourceUtils.applyStatus(it, AdStatus.SHOW_SUCCESS)
                    }
                    NativeAdRenderer(source, it)
                }
        }

        return result
    }
}
