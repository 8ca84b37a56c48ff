package app.cache.disk

import io.reactivex.rxjava3.core.Observable

/** Holder of the news feed's data-source contract. */
interface ApiHolder {

    /** Supplies the channel tabs and the pages of one channel. */
    interface PageSource {
        fun loadCategories(): Observable<List<StatusResult>>

        fun loadPages(page: Int, pageSize: Int): Observable<List<NewsItem>>
    }
}
