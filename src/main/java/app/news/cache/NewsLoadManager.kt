/*
 * Chooses a news data source from the current request handler's kind and loads news pages through
 * it, caching the first page. NewsLoadManager is a lazily created singleton. getService is
 * evaluated again on every call, so the fetch and the cache write in one loadNews call can reach
 * different sources if the handler changes in between.
 */
package app.news.cache

import app.ad.sdk.click.BaiduNewsSource
import app.ad.sdk.click.News360Impl
import app.functional.TaggedValue
import app.news.data.impl.config.api.NewsDataSource
import app.transition.model.PageInfo
import permission.LogTag
import permission.RequestConfig

class NewsLoadManager private constructor() {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy {
            NewsLoadManager()
        }

        fun getInstance(): NewsLoadManager {
            return instance
        }
    }

    fun getService(): NewsDataSource {
        // Kind 1 selects BaiduNewsSource; any other kind, including the 0 returned when there is
        // no handler, selects News360Impl.
        return when (getLoadState()) {
            1 -> BaiduNewsSource.instanceProvider.value
            else -> News360Impl.instanceLazy.value
        }
    }

    /**
     * 加载新闻数据，第一页数据会写入缓存
     * @param newsType 新闻分类，为null时使用分类新闻接口
     * @param pageIndex 页码
     * @return 新闻数据列表
     */
    suspend fun loadNews(newsType: String?, pageIndex: Int): TaggedValue<List<PageInfo>> {
        //去请求数据
        val value = if (newsType != null) {
            getService().fetchNewsPage(newsType, pageIndex)
        } else {
            getService().fetchCategoryNews(pageIndex)
        }
        val type = newsType ?: o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 12)
        // Only page 1 is written to the cache, with an empty list when the response has no value,
        // and the cache call's result is logged.
        if (pageIndex == 1){
            //缓存数据
            val result = getService().addSearchHistory(type, value._value ?: emptyList())
            LogTag.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 240),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 93) + result
            )
        }
        return value
    }

    fun getLoadState(): Int {
        return RequestConfig.value.getCurrentHandler()?.getKind() ?: 0
    }
}
