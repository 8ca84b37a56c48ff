package app.cache.disk

import io.reactivex.rxjava3.core.Observable

/** The source used when the feed config is not available: every request fails with [message]. */
class FallbackProvider(val message: String) : ApiHolder.PageSource {
    override fun loadCategories(): Observable<List<StatusResult>> = Observable.error(IllegalStateException(message))

    override fun loadPages(page: Int, pageSize: Int): Observable<List<NewsItem>> =
        Observable.error(IllegalStateException(message))
}
