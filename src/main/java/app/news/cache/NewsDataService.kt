package app.news.cache

import app.news.data.impl.config.api.NewsDataSource
import app.transition.model.KeyValue
import app.transition.model.PageInfo
import permission.RequestConfig

/**
 * News tabs and pages from the news source in use; the tab index is the kind of the current channel.
 */
class NewsDataService {

    /** The news source: the one set, else the load manager's (the Baidu content source while the current channel is of kind 1, else the news server's). */
    var source: NewsDataSource? = null
        get() = field ?: NewsLoadManager.getInstance().getService()

    fun currentTabIndex(): Int = RequestConfig.value.getCurrentHandler()?.getKind() ?: 0

    fun api(): NewsDataService = this

    suspend fun fetchTabs(type: Int): Page<List<KeyValue>> = Page(source?.fetchRecommendList(type)?._value)

    suspend fun fetchNews(group: String?, page: Int): Page<List<PageInfo>> {
        val source = source ?: return Page(null)
        val result = if (group != null) source.fetchNewsPage(group, page) else source.fetchCategoryNews(page)
        return Page(result._value)
    }

    class Page<T>(val data: T?)

    companion object {
        val instance by lazy { NewsDataService() }
    }
}
