/*
 * Supplies news pages, category lists and cached search results for the NewsDataSource contract,
 * using a Retrofit NewsApi on the IO dispatcher. Each network fetch first reads the current
 * handler from RequestConfig and returns tag 1 if there is none or it is not of kind 0. Otherwise
 * it passes the handler's title, body, header, query and fragment to the API. Network errors are
 * printed and become a null body, which ends as tag 1, while success gives tag 0 with the mapped
 * list. Search results are saved as JSON files per query, only while autoRetry is set.
 */
package app.ad.sdk.click

import android.content.Context
import android.view.View
import app.news.api.NewsApi
import app.news.data.impl.config.api.NewsDataSource
import permission.LogTag
import permission.RequestConfig
import app.transition.model.KeyValue
import app.transition.model.PageInfo
import app.transition.model.TransitionPair
import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.net.retrofit.RetrofitFactory
import app.storage.util.AppHolder
import app.storage.util.FileUtil
import app.util.codec.text.decode.StringDecoder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import security.text.TextDecoder

class News360Impl : NewsDataSource {

    /**
     * The service is built on first use from the companion's baseUrl, so baseUrl must be set
     * before the first fetch; later changes are not seen by an instance that already built it.
     */
    private val apiLazy: Lazy<NewsApi> = lazy {
        RetrofitFactory.createService(baseUrl, NewsApi::class.java, null)
    }
    private val api: NewsApi
        get() = apiLazy.value

    override suspend fun fetchNewsPage(channel: String, page: Int): TaggedValue<List<PageInfo>> =
        withContext(Dispatchers.IO) {
            val config = RequestConfig.value.getCurrentHandler()
            if (config == null) {
                return@withContext TaggedValue(1,TextDecoder.decode(byteArrayOf(), 206))
            }
            // Only handlers of kind 0 are used; any other kind gets tag 1 without a network call.
            if (!config.matchesKind(0)) {
                return@withContext TaggedValue(1,StringDecoder.decode(byteArrayOf(), 146))
            }
            // execute() runs the call synchronously, which is why the block sits inside
            // withContext(Dispatchers.IO); a thrown exception and a null body both become null
            // here, and toNewsResult then reports tag 1.
            val news = kotlin.runCatching {
                api.getMessages(
                    config.title,
                    config.body,
                    channel,
                    config.header,
                    config.query,
                    config.fragment
                ).execute().body()
            }.getOrElse {
                it.printStackTrace()
                null
            }
            toNewsResult(news)
        }

    override suspend fun fetchRecommendList(page: Int): TaggedValue<List<KeyValue>> =
        withContext(Dispatchers.IO) {
            val config = RequestConfig.value.getCurrentHandler()
            if (config == null) {
                return@withContext TaggedValue(1,StringDecoder.decode(byteArrayOf(), 62))
            }
            if (!config.matchesKind(0)) {
                return@withContext TaggedValue(1,StringDecoder.decode(byteArrayOf(), 82))
            }
            val response = kotlin.runCatching {
                api.getNewsCategories(
                    config.title,
                    config.body,
                    config.header,
                    config.query,
                    config.fragment
                ).execute().body()
            }.getOrElse {
                it.printStackTrace()
                null
            }
            if (response == null) {
                return@withContext TaggedValue(1,StringDecoder.decode(byteArrayOf(), 4))
            }
            val list = response.data
            // Both a null and an empty category list give tag 1, so an empty set reaches callers
            // as a failure.
            if (list.isNullOrEmpty()) {
                TaggedValue(1,StringDecoder.decode(byteArrayOf(), 24))
            } else {
                // Unavailable categories are dropped, so three categories with one unavailable
                // give two KeyValue pairs; if all are unavailable the result is tag 0 with an
                // empty list.
                val data = list.mapNotNull {
                    if (it.available)
                        KeyValue(it.name, it.c)
                    else
                        null
                }
                TaggedValue(0,StringDecoder.decode(byteArrayOf(), 198), data)
            }
        }

    /**
     * Reads what addSearchHistory wrote; when autoRetry is off, or the file is missing, unreadable
     * or not valid JSON, the result is an empty list rather than an error.
     */
    override suspend fun searchNews(query: String): List<PageInfo> {
        val config = RequestConfig.value.autoRetry
        LogTag.debug(
            StringDecoder.decode(byteArrayOf(), 16),
            TextDecoder.decode(byteArrayOf(), 151) + config
        )
        if (config) {
            return withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    getCacheFile(query).let { cache ->
                        if (cache.isFile) {
                            JSON.parseArray(
                                cache.readText(),
                                PageInfo::class.java
                            )
                        } else {
                            null
                        }
                    }
                }.getOrNull() ?: emptyList()
            }
        }
        return emptyList()
    }

    override suspend fun fetchCategoryNews(page: Int): TaggedValue<List<PageInfo>> =
        withContext(Dispatchers.IO) {
            val config = RequestConfig.value.getCurrentHandler()
            if (config == null) {
                return@withContext TaggedValue(1,StringDecoder.decode(byteArrayOf(), 197))
            }
            if (!config.matchesKind(0)) {
                return@withContext TaggedValue(1,StringDecoder.decode(byteArrayOf(), 59))
            }
            val news = kotlin.runCatching {
                api.getHotNews(
                    config.title,
                    config.body,
                    config.header,
                    config.query,
                    config.fragment
                ).execute().body()
            }.getOrElse {
                it.printStackTrace()
                null
            }
            toNewsResult(news)
        }

    /**
     * Returns true only after the file is written; it returns false when autoRetry is off or any
     * step throws.
     */
    override suspend fun addSearchHistory(query: String, list: List<PageInfo>): Boolean {
        val config = RequestConfig.value.autoRetry
        LogTag.debug(
            TextDecoder.decode(byteArrayOf(), 80),
            TextDecoder.decode(byteArrayOf(), 146) + config + StringDecoder.decode(
                byteArrayOf(),
                83
            ) + list.size
        )
        if (config) {
            return withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    JSON.toJSONString(list, SerializerFeature.WriteMapNullValue)
                        .let { newsData ->
                            getCacheFile(query).let { cache ->
                                cache.parentFile?.let {
                                    // A plain file at the directory's path is removed first,
                                    // otherwise mkdirs could not create the directory and
                                    // writeText would throw.
                                    if (it.isFile) {
                                        it.delete()
                                    }
                                    it.mkdirs()
                                }
                                // The old entry is deleted first, so a newer search for the same
                                // query replaces it.
                                cache.delete()
                                cache.writeText(newsData)
                            }
                            true
                        }
                }.getOrElse {
                    false
                }
            }
        }
        return false
    }

    /**
     * The wrapper's data holds another object whose own data is the item list, so both levels must
     * be present before any mapping happens.
     */
    private fun toNewsResult(news: HttpResponseWarp<List<News>>?): TaggedValue<List<PageInfo>> {//转换数据
        if (news == null) {
            return TaggedValue(1,TextDecoder.decode(byteArrayOf(), 38))
        }
        val body = news.data
        val data = body?.data
        if (data.isNullOrEmpty()) {
            return TaggedValue(1,StringDecoder.decode(byteArrayOf(), 140))
        }
        val list = ArrayList<PageInfo>()
        data.forEach {
            val item = PageInfo()
            item.url = it.title
            item.path = ""
            item.icon = it.from
            item.uid = it.timestamp
            item.tags = it.imageUrls
            item.label = it.url
            item.tag = TextDecoder.decode(byteArrayOf(), 121)
            // Each item carries its own NewsItemHolder bound to that item, through which click
            // handling is attached later.
            item.parent = NewsItemHolder(item)
            // Items with at least one image url get type 1, so two imageUrls give 1 and a null or
            // empty list gives 0.
            item.type = if ((item.tags?.size ?: 0) > 0) 1 else 0
            list.add(item)
        }
        return TaggedValue(0,StringDecoder.decode(byteArrayOf(), 198), list)
    }

    /**
     * The file name is the md5 of the query, so the same query always maps to the same file; it
     * needs the context from AppHolder to find the cache directory.
     */
    internal fun getCacheFile(query: String): File {
        val md5 = FileUtil.md5(query)
        //缓存目录下的固定子目录中，以md5(搜索词)为文件名
        return File(
            File(
                FileUtil.getCacheDirectory(AppHolder.getContext()),
                StringDecoder.decode(byteArrayOf(), 66)
            ), md5
        )
    }

    companion object {
        /**
         * A lazily created shared instance; the class can still be constructed directly, giving
         * separate API clients.
         */
        val instanceLazy = lazy { News360Impl() }

        /** Base URL of the news server (a setting; the hidden string by default). */
        @JvmStatic
        var baseUrl: String = StringDecoder.decode(byteArrayOf(), 238)

        init {
            //类加载时调用一次解码器
            TextDecoder.decode(byteArrayOf(), 3)
        }
    }

    /**
     * Links one PageInfo to the ad slot base class and receives a TransitionPair that binds it to
     * views.
     */
    class NewsItemHolder(val item: PageInfo) : AdUtils.AdSlot(item, AppHolder.getContext()), ValueConsumer<TransitionPair> {
        private var itemKey: String = ""

        init {
            // The handler lookup is deferred, so it uses the itemKey that accept stores; if the
            // lazy value is read before accept runs, the lookup uses the initial key instead of
            // the pair's name.
            listenerHolder = lazy { RequestConfig.value.getHandler(itemKey) }
        }

        val clickListener: View.OnClickListener = AdClickListener(this)
        /**
         * Stores the pair's name as the key, takes the context from the anchor view, and sets one
         * shared listener on every shared view, so each of those views routes its clicks through
         * this holder.
         */
        override fun accept(pair: TransitionPair) {
            itemKey = pair.name
            this.context = pair.anchor.context
            pair.sharedViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }
    }
}
