/*
 * Keeps an in-memory copy of one tab list and the news items of its first tab, refreshed from
 * NewsDataService in the background. load starts refresh on the IO dispatcher unless the loading
 * flag shows a refresh is already running. refresh skips all fetching when the current tab index
 * matches the cached one and the stored timestamp is younger than NewsConfig's cacheInterval.
 * Otherwise it gets tabs through cacheTab and then items through cacheLoad, and only a non-empty
 * item list commits the new tab index and timestamp. The single shared instance holds all of this
 * state.
 */
package app.news.cache

import app.news.base.callback.CloseClickListener
import permission.LogTag
import app.news.base.feed.data.NewsConfig
import app.transition.model.KeyValue
import app.transition.model.PageInfo
import app.news.base.feed.log.logInfo
import app.news.base.feed.log.logWarn
import app.storage.util.PreferenceHelper
import app.text.builder.BuilderCipher
import app.text.cipher.StringCipher
import cipher.table.StringTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class NewsCacheManager private constructor() {

    /**
     * Starts at -1, so the first refresh misses the cache unless the service also reports -1; it
     * is set only after items load successfully.
     */
    private var cachedTabIndex: Int = -1
    private var cachedKey: String? = null
    private var cachedTabs: List<KeyValue>? = null
    private var cachedItems: List<PageInfo>? = null
    /**
     * Stays true for the whole of refresh, so load declines to start another refresh meanwhile.
     */
    private val loading = AtomicBoolean(false)

    private suspend fun refresh(): Boolean {
        LogTag.logInfo(StringTable.decode(byteArrayOf(), 150), StringCipher.decode(byteArrayOf(), 132))
        loading.set(true)
        val tabIndex = NewsDataService.instance.currentTabIndex()
        val newTime = Date().time
        val cacheTimeKey = StringCipher.decode(byteArrayOf(), 98)
        // A missing timestamp reads as 0, so expired becomes the whole current epoch time; for
        // example, stored 1000 and now 5000 give 4000, which is skipped only if cacheInterval
        // exceeds 4000.
        val expired = newTime - PreferenceHelper.prefs.getLong(cacheTimeKey, 0L)
        val cacheInterval = NewsConfig.instance.cacheInterval

        var refresh = false
        // The same tab set was cached recently enough, nothing to reload
        if (tabIndex == cachedTabIndex && expired < cacheInterval) {
            LogTag.logWarn(
                StringTable.decode(byteArrayOf(), 66),
                BuilderCipher.decodeAppend(
                    byteArrayOf(-75, -24),
                    232,
                    StringBuilder()
                        .append(StringCipher.decode(byteArrayOf(), 201)).append(expired)
                        .append(StringCipher.decode(byteArrayOf(), 10)).append(cacheInterval)
                )
            )
        } else {
            val tabs = cacheTab(tabIndex)
            if (tabs.isNullOrEmpty()) {
                LogTag.logWarn(StringCipher.decode(byteArrayOf(), 35), StringCipher.decode(byteArrayOf(), 243))
            } else {
                // Only the first tab's key is used to fetch items.
                val items = cacheLoad(tabIndex, tabs[0].key)
                if (!items.isNullOrEmpty()) {
                    // The index is committed only after both lists are non-empty, so a failed
                    // attempt leaves cacheTab and cacheLoad fetching again on the next call.
                    cachedTabIndex = tabIndex
                    PreferenceHelper.putValue(StringCipher.decode(byteArrayOf(), 72), Date().time)
                    refresh = true
                }
            }
        }
        loading.set(false)
        LogTag.logInfo(
            StringCipher.decode(byteArrayOf(), 172),
            StringTable.decode(byteArrayOf(), 209) + refresh
        )
        return refresh
    }

    suspend fun cacheTab(tabIndex: Int): List<KeyValue>? {
        // Returns the held tabs when the index is already cached; a null or empty fetch result is
        // returned but not stored, so older tabs stay held.
        val refresh = if (tabIndex == cachedTabIndex && cachedTabs != null) {
            cachedTabs
        } else {
            val tabs = NewsDataService.instance.api().fetchTabs(0).data
            if (!tabs.isNullOrEmpty()) {
                cachedTabs = tabs
            }
            tabs
        }
        return refresh
    }

    fun load(cache: CloseClickListener<Boolean>?) {
        if (loading.get()) {
            LogTag.logInfo(StringTable.decode(byteArrayOf(), 43), StringCipher.decode(byteArrayOf(), 32))
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                val accept = refresh()
                // The callback, if given, receives the refresh result on the IO coroutine, not on
                // the caller's thread.
                cache?.accept(accept)
            }
        }
    }

    suspend fun cacheLoad(tabIndex: Int, group: String?): List<PageInfo>? {
        // Same rule as cacheTab: the held items are reused whenever the index matches, and a null
        // or empty fetch is not stored.
        val cache = if (tabIndex == cachedTabIndex && cachedItems != null) {
            cachedItems
        } else {
            val items = NewsDataService.instance.fetchNews(group, 1).data
            if (!items.isNullOrEmpty()) {
                cachedKey = group
                cachedItems = items
            }
            items
        }
        return cache
    }

    companion object {
        /**
         * Created on first use through Kotlin's default synchronized lazy delegate.
         */
        val instance by lazy { NewsCacheManager() }

        init {
            StringCipher.decode(byteArrayOf(), 140)
            StringTable.decode(byteArrayOf(), 121)
        }
    }
}
