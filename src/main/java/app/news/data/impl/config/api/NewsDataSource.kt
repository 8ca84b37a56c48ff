/*
 * Suspending contract for loading news pages, recommendations, category news and search results,
 * and for saving search history. Three of the list results are wrapped in TaggedValue.
 */
package app.news.data.impl.config.api

import app.transition.model.KeyValue
import app.transition.model.PageInfo
import app.functional.TaggedValue

interface NewsDataSource {
    suspend fun fetchNewsPage(codeKey: String, offset: Int): TaggedValue<List<PageInfo>>

    suspend fun fetchRecommendList(limit: Int): TaggedValue<List<KeyValue>>

    suspend fun searchNews(keyword: String): List<PageInfo>

    suspend fun fetchCategoryNews(typeId: Int): TaggedValue<List<PageInfo>>

    suspend fun addSearchHistory(key: String, histoList: List<PageInfo>): Boolean
}
