/*
 * Supplies a fixed channel list for the CPU feed and does no paging. loadCategories builds twelve
 * StatusResult entries through addChannel, each carrying a numeric channel id as its code, and
 * emits them as one list. loadPages only ever emits an error, so rows must come from another
 * source.
 */
package app.cpu.ads.model

import app.cache.disk.ApiHolder
import app.cache.disk.NewsItem
import app.cache.disk.StatusResult
import io.reactivex.rxjava3.core.Observable

/**
 * CPU频道提供者
 */
class ChannelProvider : ApiHolder.PageSource {
    /**
     * Appends one entry whose code is the id in decimal text; for example, id 1022 gives code
     * "1022". The status comes from the same helper call, with the same arguments, for every
     * entry.
     */
    fun addChannel(list: MutableList<StatusResult>, id: Int, name: String) {
        list.add(StatusResult(name = name, code = id.toString(),
            status = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 100)))
    }

    /**
     * Builds the list once per call, in a fixed order, and emits it as a single item before
     * completing; the capacity of 25 only presizes the list.
     */
    override fun loadCategories(): Observable<List<StatusResult>> = Observable.just<List<StatusResult>>(ArrayList<StatusResult>(25).apply {
        addChannel(this, 1022, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 166))
        addChannel(this, 1081, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 153))
        addChannel(this, 1043, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 6))
        addChannel(this, 1025, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 55))
        addChannel(this, 1042, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 37))
        addChannel(this, 1080, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 158))
        addChannel(this, 1035, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 188))
        addChannel(this, 1007, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 36))
        addChannel(this, 1012, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 32))
        addChannel(this, 1034, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 138))
        addChannel(this, 1006, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 157))
        addChannel(this, 1068, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 125))
    })

    // Paging is not supported here; this always emits an error
    override fun loadPages(page: Int, pageSize: Int): Observable<List<NewsItem>> =
        Observable.error<List<NewsItem>>(
            IllegalStateException(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 189)))
}
