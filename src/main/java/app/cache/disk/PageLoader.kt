/*
 * Loads news pages and category tabs for one section from the API given by ServiceLocator. Each
 * request passes DownloadId's app token and app id along with the locator's version, platform and
 * channel.
 */
package app.cache.disk

import app.core.DownloadId
import io.reactivex.rxjava3.core.Observable

class PageLoader(
    val section: String
) : ApiHolder.PageSource {

    override fun loadPages(page: Int, pageSize: Int): Observable<List<NewsItem>> {

        val layer = ServiceLocator

        val downloadId = DownloadId
        val appId = downloadId.appId()
        val appToken = downloadId.appToken()
        val deviceId = downloadId.deviceId()

        // Each response is mapped through ResponseToListMapper and cast to a list of NewsItem.
        return layer.api()
            .getMessages(appToken, layer.version(), section, layer.platform(), layer.channel(), appId)
            .map { ResponseToListMapper.apply(it) as List<NewsItem> }
    }

    override fun loadCategories(): Observable<List<StatusResult>> {

        val layer = ServiceLocator

        val downloadId = DownloadId
        val appId = downloadId.appId()
        val appToken = downloadId.appToken()
        val deviceId = downloadId.deviceId()

        // A cached category list skips the network call and is emitted once.
        val wrapped = ServiceLocator.categoryCache.get()

        if (wrapped != null) {
            return Observable.just(wrapped)
        }

        return layer.api()
            .getTabs(appToken, layer.version(), layer.platform(), layer.channel(), appId)
            .map { it.data ?: emptyList() }
    }
}
