package app.cpu.ads.model

import android.content.Context
import app.cache.disk.ApiHolder
import app.cache.disk.NewsItem
import app.cache.disk.StatusResult
import ad.cpu.loader.NativeCpuAdLoader
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import o0O000O.o00Oo.o00Oo.oO0Ooo.oooOoO0o
import o0O000O.o00Oo.o00Oo.oOoOoOo.Oo00oOo_2

internal abstract class CpuFeedSource (val adPosId: String, val context: Context, val channelName: String) :
    ApiHolder.PageSource {

    val loader by lazy { NativeCpuAdLoader(context, channelName) }

    var placementId: Int = -1

    override fun loadPages(page: Int, pageSize: Int): Oo00oOo_2<List<NewsItem>> {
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
        adLoader.cpuManager.setRequestParameter(builder.build())
        adLoader.cpuManager.setRequestTimeoutMillis(10000)
        val request = NativeCpuAdLoader.ResultObservable()
        val nextPage = ++adLoader.page
        adLoader.cpuManager.loadAd(nextPage, channelId, true)
        synchronized(adLoader.pendingRequests) {
            adLoader.pendingRequests.add(request)
        }
        adLoader.logger.info(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 110) + request.hashCode())
        return request.oOOO00Oo(object : oooOoO0o<List<IBasicCPUData>, List<NewsItem>> {
            override fun apply(list: List<IBasicCPUData>): List<NewsItem> {
                return list.filter { it.type != oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 141) }.map { data ->
                    val ad = NativeCpuAd()
                    ad.cpuData = data
                    val contentClickUrl: String = data.contentClickUrl
                    ad.clickUrl = contentClickUrl
                    val imageUrls = data.imageUrls
                    val smallImageUrls = data.smallImageUrls
                    ad.images = if (!smallImageUrls.isNullOrEmpty() && smallImageUrls.size > 2) {
                        listOf(smallImageUrls[0], smallImageUrls[1], smallImageUrls[2])
                    } else if (!imageUrls.isNullOrEmpty()) {
                        listOf(imageUrls[0])
                    } else {
                        listOf(data.thumbUrl)
                    }
                    val title: String = data.title
                    ad.title = title
                    when (data.type) {
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 154) -> {
                            val brandName = data.brandName.takeIf { !it.isNullOrEmpty() }
                                ?: o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 6)
                            ad.source = brandName
                            ad.publishTime = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 123)
                            ad.tag = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 237)
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 135) -> {
                            val author: String = data.author
                            ad.source = author
                            val updateTime: String = data.updateTime
                            ad.publishTime = updateTime
                            ad.tag = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 52)
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 119) -> {
                            val author: String = data.author
                            ad.source = author
                            val updateTime: String = data.updateTime
                            ad.publishTime = updateTime
                            ad.tag = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 4)
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 32) -> {
                            val author: String = data.author
                            ad.source = author
                            val updateTime: String = data.updateTime
                            ad.publishTime = updateTime
                            ad.tag = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 170)
                        }
                    }
                    ad.publishTime = ""
                    ad.sourceRef = SourceReference(this)
                    ad
                }
            }
        })
    }

    // Categories are served by the channel provider of the concrete source
    override fun loadCategories(): Oo00oOo_2<List<StatusResult>> =
        (this as CpuChannelFeedSource).channelProvider.loadCategories()
}
