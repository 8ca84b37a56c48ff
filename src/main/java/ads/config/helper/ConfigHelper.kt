/*
 * Builds ad lookup data from configuration and starts one delayed preload pass. requestPositions
 * turns an ADConfig's position entries into an AdSourceList, requestAdSourceConfig fetches source
 * config through a ConfigService, and fetchValue wraps one string read from a binding in an AdKey.
 * startLoad checks the stored config and the ActivityTracker flag, marks itself started, then five
 * seconds later builds load requests for ready-matched sources that cannot yet be shown and hands
 * them to AdLoaderManager. The started flag is the only state shared between calls.
 */
package ads.config.helper

import ads.splash.AdLogger
import app.core.ads.splash.config.store.ConfigStore
import app.ad.model.AdKey
import app.ad.source.config.AdSlot
import app.ad.source.config.AdSourceKey
import app.ad.source.config.AdSourceList
import logging.LogUtil
import app.ad.impl.ActivityTracker
import app.lifecycle.ad.AdPool
import app.lifecycle.ad.AdRequestHolder
import app.ad.loader2.AdLoaderManager
import app.ui.common.widget.binding.LscLayoutBatChaKlContainerBinding
import app.ads.sdk.config.source.model.AdSourceConfig
import app.net.remote.api.holder.ConfigHolder
import app.net.remote.api.holder.ConfigService
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 广告配置解析与预加载触发。
 */
object ConfigHelper {

    /**
     * Set to true only in startLoad, after both of its checks pass, and never cleared here, so
     * every later startLoad call returns null.
     */
    private val started = AtomicBoolean(false)

    init {
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 68)
    }

    /**
     * 将配置中的广告位列表转换为统一 [AdSourceList]。
     *
     * 列表为空时抛出异常，字段为空的条目会被忽略。
     */
    suspend fun requestPositions(config: ADConfig): AdSourceList {
        val items = config.positions
        // A null or empty list throws before any work moves to the IO dispatcher.
        if (items == null || items.isEmpty()) {
            throw NullPointerException(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 123))
        }

        // The caller suspends until the IO work returns the built list.
        return withContext(Dispatchers.IO) {
            val keys = buildList {
                for (it in items) {
                    // Each elvis-continue drops the whole entry, so three items where one has a
                    // null name yield two keys.
                    val adSourceName = it.sourceName ?: continue
                    val adType = it.getType() ?: continue
                    val positionName = it.name ?: continue
                    add(AdSourceKey(adSourceName, adType, positionName))
                }
            }

            AdLogger.Config.info(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 135),
                "${oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 180)}${keys.size}"
            )
            // Keys keep the order of the config's items.
            AdSourceList(keys)
        }
    }

    /**
     * 从配置服务拉取广告源配置。
     */
    suspend fun requestAdSourceConfig(service: ConfigService): AdSourceConfig {
        // Nothing is caught here, so a failing service call reaches the caller.
        return service.getAdSourceConfig(ConfigHolder.adSourceConfigUrl)
    }

    /**
     * 读取配置值并包装为 [AdKey]。
     */
    suspend fun fetchValue(binding: LscLayoutBatChaKlContainerBinding): AdKey {
        val value = binding.getString(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 187), "")
        AdLogger.Config.info(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 170),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 101) + value
        )
        // The value is logged and wrapped without any check, so whatever string is read becomes
        // the key.
        return AdKey(value)
    }

    /**
     * 安全入口：防止重复启动。
     */
    fun startLoad(): Job? {
        // A repeat call after a successful start gets null instead of a second job.
        if (started.get()) return null

        val config = ConfigStore.get().config.value()
        val unset = config?.isUnset()
        // Because config is non-null past this check, loading continues only when isUnset()
        // returned true.
        if (config == null || unset == false) {
            AdLogger.Config.warn(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 96),
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(
                    byteArrayOf(),
                    218,
                    StringBuilder()
                        .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 193))
                        .append(unset)
                )
            )
            return null
        }

        // Returning null here leaves started false, so a later call can try again once the tracker
        // is initialized.
        val ready = ActivityTracker.instance.initialized.get()
        if (!ready) {
            AdLogger.Config.warn(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 204),
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(
                    byteArrayOf(),
                    72,
                    StringBuilder()
                        .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 47))
                        .append(ready)
                )
            )
            return null
        }

        // The flag is set before the launch, so calls made during the five-second wait already
        // return null.
        started.set(true)

        return GlobalScope.launch(Dispatchers.Default) {
            // The store and pool are read after this 5000 ms wait, not at call time.
            delay(TimeUnit.SECONDS.toMillis(5))
            val pool = AdPool.getInstance()

            // With the store disabled, the list stays null and nothing is enqueued.
            val requests: List<AdRequestHolder>? = if (!ConfigStore.get().enabled) {
                AdLogger.Config.info(
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 237),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 49)
                )
                null
            } else {
                val config = ConfigStore.get().sourceList()
                if (config == null) {
                    AdLogger.Config.info(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 10),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 170)
                    )
                    null
                } else {
                    // The linked set keeps one copy of a key returned by several of the three
                    // queries, in first-seen order.
                    val readyMatched = linkedSetOf<AdSourceKey>()

                    // A null result from any query is skipped through the safe-call let.
                    pool.listReadyAds(config, 0)
                        ?.let(readyMatched::addAll)

                    pool.listReadyAds(config, 1)
                        ?.let(readyMatched::addAll)

                    pool.listReadyAds(config, 2)
                        ?.let(readyMatched::addAll)

                    // No matched sources gives null rather than an empty list.
                    if (readyMatched.isNotEmpty()) {
                        buildList {
                            for (src in readyMatched) {
                                // 已可展示的广告源不再加入预加载
                                if (pool.canShowAd(src)) continue

                                val key = src.key
                                // Each request pairs an AdSlot made from the source's key with the
                                // source itself and a null third argument.
                                AdRequestHolder(
                                    AdSlot(key),
                                    src,
                                    null
                                ).let(this::add)
                            }
                        }
                    } else null
                }
            }

            // The logged size reads null when no request list was built.
            AdLogger.Config.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 40),
                "${o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 98)}${requests?.size}]"
            )
            // Requests are enqueued in set order. The list is empty when every matched source can
            // already show.
            requests?.forEach { req ->
                AdLoaderManager.instance.enqueue(req)
            }
        }
    }
}
