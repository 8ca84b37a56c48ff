/*
 * Supplies news pages, channel lists and a per-query result cache to the NewsDataSource interface,
 * loading feed content through NativeCPUManager. fetchNewsPage and fetchCategoryNews both hand off
 * to loadNews on Dispatchers.IO. loadNews checks the current handler from RequestConfig, builds a
 * CPUAdRequest and suspends until the manager's listener resumes the coroutine. searchNews and
 * addSearchHistory share the companion's newsCache, and both act only while
 * RequestConfig.value.autoRetry is true. fetchRecommendList needs no network and returns fixed,
 * decoded key/value pairs.
 */
package app.ad.sdk.click

import app.core.text.codec.util.StringDecoder
import app.functional.TaggedValue
import app.news.data.impl.config.api.NewsDataSource
import app.storage.util.AppHolder
import app.storage.util.PreferenceHelper
import app.transition.model.KeyValue
import app.transition.model.PageInfo
import ads.cpu.feed.NativeCpuFeed
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import common.strings.TextDecoder
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.ui.font.FontSizeSettings
import permission.RequestConfig

class BaiduNewsSource : NewsDataSource {

    /**
     * Runs on every construction, so both permission flags are set before this instance can issue
     * any request.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    companion object {
        /**
         * The instance is built on the first read of instanceProvider.value, and later reads
         * return that same object.
         */
        val instanceProvider = lazy { BaiduNewsSource() }
        /**
         * Its value is the category string that fetchCategoryNews passes to loadNews.
         */
        val newsChannel = KeyValue(StringDecoder.decode(
            byteArrayOf(),
            218
        ), StringDecoder.decode(byteArrayOf(), 109))
        /**
         * Results are held through weak references, so a list nobody else holds can be collected;
         * its key then stays in the map with an empty reference.
         */
        val newsCache = HashMap<String, WeakReference<List<PageInfo>>>()

        init {
            // the decoded value is not used
            TextDecoder.decode(byteArrayOf(), 180)
        }
    }

    /**
     * Category and page go straight to loadNews, with the blocking setup moved onto the IO
     * dispatcher.
     */
    override suspend fun fetchNewsPage(category: String, page: Int): TaggedValue<List<PageInfo>> {
        return withContext(Dispatchers.IO) {
            loadNews(category, page)
        }
    }

    /**
     * channelType 0 yields 12 pairs and 2 yields 8, in insertion order; any other value yields an
     * empty list with the same tag and message.
     */
    override suspend fun fetchRecommendList(channelType: Int): TaggedValue<List<KeyValue>> {
        val list = ArrayList<KeyValue>()
        when (channelType) {
            0 -> {
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 24),
                        StringDecoder.decode(byteArrayOf(), 148)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 119),
                        StringDecoder.decode(byteArrayOf(), 220)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 94),
                        TextDecoder.decode(byteArrayOf(), 92)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 165),
                        TextDecoder.decode(byteArrayOf(), 61)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 228),
                        StringDecoder.decode(byteArrayOf(), 157)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 167),
                        TextDecoder.decode(byteArrayOf(), 235)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 96),
                        StringDecoder.decode(byteArrayOf(), 37)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 208),
                        StringDecoder.decode(byteArrayOf(), 239)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 179),
                        StringDecoder.decode(byteArrayOf(), 170)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 158),
                        StringDecoder.decode(byteArrayOf(), 158)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 244),
                        StringDecoder.decode(byteArrayOf(), 156)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 80),
                        StringDecoder.decode(byteArrayOf(), 121)
                    )
                )

            }

            2 -> {
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 117),
                        StringDecoder.decode(byteArrayOf(), 220)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 123),
                        StringDecoder.decode(byteArrayOf(), 178)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 14),
                        TextDecoder.decode(byteArrayOf(), 44)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 252),
                        TextDecoder.decode(byteArrayOf(), 158)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 222),
                        StringDecoder.decode(byteArrayOf(), 29)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 244),
                        StringDecoder.decode(byteArrayOf(), 136)
                    )
                )
                list.add(
                    KeyValue(
                        StringDecoder.decode(byteArrayOf(), 194),
                        TextDecoder.decode(byteArrayOf(), 38)
                    )
                )
                list.add(
                    KeyValue(
                        TextDecoder.decode(byteArrayOf(), 230),
                        StringDecoder.decode(byteArrayOf(), 115)
                    )
                )
            }
        }
        // The tag here is 0, whereas each failure path in loadNews uses 1.
        return TaggedValue(0, StringDecoder.decode(byteArrayOf(), 198), list)
    }

    /**
     * Returns the cached list only when autoRetry is on and the weak reference still holds it;
     * every other case gives an empty list, never null.
     */
    override suspend fun searchNews(querySearch: String): List<PageInfo> {
        var result: List<PageInfo>? = null
        if (RequestConfig.value.autoRetry) {
            val ref = newsCache[querySearch]
            result = ref?.get()
        }
        return result ?: emptyList()
    }

    /**
     * Same path as fetchNewsPage, but the category always comes from newsChannel.value.
     */
    override suspend fun fetchCategoryNews(page: Int): TaggedValue<List<PageInfo>> {
        return withContext(Dispatchers.IO) {
            loadNews(newsChannel.value, page)
        }
    }

    /**
     * A repeated query replaces the earlier entry, and the result is true only when something was
     * stored.
     */
    override suspend fun addSearchHistory(querySearch: String, data: List<PageInfo>): Boolean {
        var success = false
        if (RequestConfig.value.autoRetry) {
            newsCache[querySearch] = WeakReference(data)
            success = true
        }
        return success
    }

    /**
     * Returns tag 1 with a message and no list when a guard fails; otherwise the result is
     * whatever the feed listener delivers.
     */
    private suspend fun loadNews(
        category: String,
        page: Int
    ): TaggedValue<List<PageInfo>> {
        // The guards run in order: a missing handler, then the wrong kind, then an empty path. The
        // first one that fails decides the message.
        val channelHandler = RequestConfig.value.getCurrentHandler()
        if (channelHandler == null) {
            return TaggedValue(
                1, StringDecoder.decode(byteArrayOf(), 38)
            )
        }
        if (!channelHandler.matchesKind(1)) {
            return TaggedValue(
                1, TextDecoder.decode(
                    byteArrayOf(),
                    239
                )
            )
        }
        // The path is passed to NativeCPUManager as its identifier, so an empty one is rejected
        // before any request is built.
        if (channelHandler.path.isEmpty()) {
            return TaggedValue(
                1, StringDecoder.decode(
                    byteArrayOf(), 137
                )
            )
        }
        // A category that does not parse as an integer falls back to 1022, so "7" gives 7 while
        // "news" gives 1022.
        val index = category.toIntOrNull() ?: 1022
        // ResumeWithConsumer wraps the continuation for the FeedListener. If the listener resumes
        // with null, the trailing elvis turns that into a tag-1 result.
        return suspendCoroutine<TaggedValue<List<PageInfo>>?> { continuation ->
            val cpuManager =
                NativeCPUManager(
                    AppHolder.getContext(), channelHandler.path, NativeCpuFeed.FeedListener(
                        ResumeWithConsumer(continuation)
                    )
                )
            val builder = CPUAdRequest.Builder()
            builder.setDownloadAppConfirmPolicy(1)
            // The user id is stored in preferences, so requests keep the same id across runs once
            // one has been saved.
            var customUserId = PreferenceHelper.getString2(
                StringDecoder.decode(
                    byteArrayOf(),
                    225
                )
            )
            if (customUserId.isEmpty()) {
                // On first use the id is derived from a random UUID. Every occurrence of the
                // decoded text is removed, and then the first 16 characters are kept.
                customUserId = UUID.randomUUID().toString()
                customUserId =
                    customUserId.replace(TextDecoder.decode(byteArrayOf(), 53), "").substring(0, 16)
                PreferenceHelper.putValue(
                    TextDecoder.decode(
                        byteArrayOf(),
                        119
                    ), customUserId
                )
            }
            builder.setCustomUserId(customUserId)
            // Matches the landing-page font to the app's current font level; any level other than
            // 0, 1 or 2 falls back to REGULAR.
            builder.setLpFontSize(
                when (FontSizeSettings.getCurrent().getLevel()) {
                    0 -> CpuLpFontSize.REGULAR
                    1 -> CpuLpFontSize.LARGE
                    2 -> CpuLpFontSize.EXTRA_LARGE
                    else -> CpuLpFontSize.REGULAR
                }
            )
            // Parameters and timeout are set before loadAd, because loadAd starts the request that
            // the listener answers.
            cpuManager.setRequestParameter(builder.build())
            // The value is in milliseconds, so this is 10 seconds.
            cpuManager.setRequestTimeoutMillis(10000)
            // The page number is passed through unchanged, together with the channel index parsed
            // above.
            cpuManager.loadAd(
                page,
                index,
                true
            )
        } ?: TaggedValue(1, TextDecoder.decode(byteArrayOf(), 159))
    }
}
