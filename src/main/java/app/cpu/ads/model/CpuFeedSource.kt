/*
 * Requests a page of CPU content from the ad SDK and turns the returned items into news rows.
 * loadPages reads the lazily created NativeCpuAdLoader, sets request parameters on its cpuManager,
 * advances its pageIndex and starts loadAd. It then registers a CpuAdObservable in the loader's
 * pendingRequests and maps whatever that observable emits through a Holder. Categories come from
 * the dataSource that a subclass supplies.
 */
package app.cpu.ads.model

import android.content.Context
import app.cache.disk.ApiHolder
import app.cache.disk.NewsItem
import app.cache.disk.StatusResult
import ad.cpu.loader.NativeCpuAdLoader
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

abstract class CpuFeedSource (val adPosId: String, val context: Context, val channelName: String) :
    ApiHolder.PageSource {

    /**
     * Keeping the Lazy itself lets code test isInitialized() without building the loader; the
     * loader is created on its first read, which loadPages performs.
     */
    val valueLazy = lazy { NativeCpuAdLoader(context, channelName) }
    val loader by valueLazy

    abstract val dataSource: ApiHolder.PageSource

    /** Maps the SDK's items to news rows; the rows' click listener reads the loader through [outer]. */
    abstract inner class Holder : Function<List<IBasicCPUData>, List<NewsItem>> {
        val outer: CpuFeedSource get() = this@CpuFeedSource
    }

    /**
     * -1 marks an id that has not been parsed yet. With an empty adPosId it stays -1, the parse is
     * tried again on each call, and -1 is passed on as the channel id; a numeric id such as "007"
     * becomes 7.
     */
    var placementId: Int = -1

    /**
     * The page and pageSize arguments are not used; the page number comes from the loader's own
     * counter, so pages follow the order of calls.
     */
    override fun loadPages(page: Int, pageSize: Int): Observable<List<NewsItem>> {
        val adLoader = loader
        // Parse the placement id once; a non-numeric id falls back to channel 1022
        if (placementId == -1) {
            if (!adPosId.isNullOrEmpty()) {
                placementId = adPosId.toIntOrNull() ?: 1022
            }
        }
        val channelId = placementId
        val builder = CPUAdRequest.Builder()
        builder.setLpFontSize(adLoader.fontSize)
        builder.setDownloadAppConfirmPolicy(1)
        // The parameters go onto cpuManager before loadAd below, so the request uses this font
        // size, download confirmation policy 1 and a 10000 ms timeout.
        adLoader.cpuManager.setRequestParameter(builder.build())
        adLoader.cpuManager.setRequestTimeoutMillis(10000)
        val request = NativeCpuAdLoader.CpuAdObservable()
        // Pre-increment: with pageIndex at 0, this requests page 1 and leaves pageIndex at 1 for
        // the next call.
        val nextPage = ++adLoader.pageIndex
        adLoader.cpuManager.loadAd(nextPage, channelId, true)
        synchronized(adLoader.pendingRequests) {
            adLoader.pendingRequests.add(request)
        }
        adLoader.getLogger().info(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 110) + request.hashCode())
        return request.map(object : Holder() {
            override fun apply(list: List<IBasicCPUData>): List<NewsItem> {
                // Items of one type are dropped before mapping, and every other item becomes a
                // NativeCpuAd.
                return list.filter { it.type != oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 141) }.map { data ->
                    val ad = NativeCpuAd()
                    ad.cpuData = data
                    val contentClickUrl: String = data.contentClickUrl
                    ad.url = contentClickUrl
                    val imageUrls = data.imageUrls
                    val smallImageUrls = data.smallImageUrls
                    // Three small images are used only when there are more than two; otherwise the
                    // first large image is used, or else the thumbnail. For example, two small
                    // images and one large image give a one-element list holding the large one.
                    ad.imageList = if (!smallImageUrls.isNullOrEmpty() && smallImageUrls.size > 2) {
                        listOf(smallImageUrls[0], smallImageUrls[1], smallImageUrls[2])
                    } else if (!imageUrls.isNullOrEmpty()) {
                        listOf(imageUrls[0])
                    } else {
                        listOf(data.thumbUrl)
                    }
                    val title: String = data.title
                    ad.title = title
                    // Cleared first, so an item whose type matches no branch below keeps an empty
                    // date and gets no source or category.
                    ad.publishDate = ""
                    when (data.type) {
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 154) -> {
                            // A null or empty brand name falls back to a fixed label.
                            val brandName = data.brandName.takeIf { !it.isNullOrEmpty() }
                                ?: o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 6)
                            ad.source = brandName
                            ad.publishDate = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 123)
                            ad.category = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 237)
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 135) -> {
                            // This branch and the next two differ only in the category they set;
                            // source and date come from the item's author and updateTime.
                            val author: String = data.author
                            ad.source = author
                            val updateTime: String = data.updateTime
                            ad.publishDate = updateTime
                            ad.category = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 52)
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 119) -> {
                            val author: String = data.author
                            ad.source = author
                            val updateTime: String = data.updateTime
                            ad.publishDate = updateTime
                            ad.category = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 4)
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 32) -> {
                            val author: String = data.author
                            ad.source = author
                            val updateTime: String = data.updateTime
                            ad.publishDate = updateTime
                            ad.category = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 170)
                        }
                    }
                    // Each row gets its own FontSizeConsumer, and all of them are built around
                    // this one Holder.
                    ad.clickListener = FontSizeConsumer(this)
                    ad
                }
            }
        })
    }

    // Categories are served by the channel provider of the concrete source
    override fun loadCategories(): Observable<List<StatusResult>> =
        dataSource.loadCategories()
}
