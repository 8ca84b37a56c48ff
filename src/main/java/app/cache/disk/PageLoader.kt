package app.cache.disk

import app.core.DownloadId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleJust

class PageLoader(
    val section: String
) : ServiceLocator.PageSource {

    override fun loadPages(page: Int, pageSize: Int): Single<List<NewsItem>> {

        val layer = ServiceLocator

        val downloadId = DownloadId
        val appId = downloadId.appId()
        val appToken = downloadId.appToken()
        val deviceId = downloadId.deviceId()

        return layer.api()
            .fetchNews(appId, appToken, section, layer.platform(), layer.version(), deviceId)
            .map(PageListMapper)
    }

    override fun loadCategories(): Single<List<ResponseToListMapper>> {

        val layer = ServiceLocator

        val downloadId = DownloadId
        val appId = downloadId.appId()
        val appToken = downloadId.appToken()
        val deviceId = downloadId.deviceId()

        val wrapped = ServiceLocator.categoryCache.get()

        if (wrapped != null) {
            return SingleJust(wrapped)
        }

        return layer.api()
            .fetchCategories(appId, appToken, layer.platform(), layer.version(), deviceId)
            .map(NullToEmptyMapper)
    }
}
