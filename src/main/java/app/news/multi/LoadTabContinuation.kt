package app.news.multi

import app.functional.TaggedValue
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import common.text.StringDecoder

/**
 * Tab loading block of [NewsMultiViewModel].
 * For type 0 the cached tabs are used when the cache matches the load manager's state,
 * otherwise the tab is loaded through the load service; the result is posted to [NewsMultiViewModel.newsList].
 */
fun NewsMultiViewModel.loadTabTask(): suspend () -> Unit = {
    val type = getType()
    val cacheManager = NewsCacheManager.Companion.instance
    val loadManager = NewsLoadManager.Companion.instance

    // 仅对 type 0 尝试加载缓存
    val cachedTabIndex = cacheManager.cachedTabIndex
    val getLoadState = loadManager.loadState

    val newsResult = if (cachedTabIndex == getLoadState) {
        // 尝试使用缓存
        val cachedTabs = cacheManager.cachedTabs
        if (type == 0 && cachedTabs != null && cachedTabs.isNotEmpty()) {
            TaggedValue(0, StringDecoder.decode(byteArrayOf(), 198), cachedTabs)
        } else {
            loadManager.loadService.loadNews(type)
        }
    } else {
        // 正常加载
        loadManager.loadService.loadNews(type)
    }

    newsList.postValue(newsResult)
}
