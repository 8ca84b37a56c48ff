/*
 * Offers a fixed list of channel categories but no paged news: every page request fails, while the
 * category request emits one prebuilt list and completes.
 */
package app.cpu.ads.model

import app.cache.disk.ApiHolder
import app.cache.disk.NewsItem
import app.cache.disk.StatusResult
import io.reactivex.rxjava3.core.Observable

class ChannelListProvider: ApiHolder.PageSource {
    /**
     * Never yields items; subscribers get onError with an IllegalStateException right away,
     * whatever page or pageSize is passed.
     */
    override fun loadPages(page: Int, pageSize: Int): Observable<List<NewsItem>> {
        val exception = IllegalStateException(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 81))
        return Observable.error(exception)
    }

    /**
     * Stores the numeric id as a string, so 1057 becomes "1057".
     */
    fun MutableList<StatusResult>.addChannel(id: Int, title: String) {
        add(StatusResult(title, id.toString(), status = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 114)))
    }

    /**
     * The eight entries are emitted as one list in the order added.
     */
    override fun loadCategories(): Observable<List<StatusResult>> = ArrayList<StatusResult>(25).apply {
        addChannel(1057, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 114))
        addChannel(1064, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 142))
        addChannel(1060, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 123))
        addChannel(1059, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 30))
        addChannel(1063, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 16))
        addChannel(1066, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 143))
        addChannel(1061, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 65))
        addChannel(1062, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 98))
    }.let { Observable.just<List<StatusResult>>(it) }
}
