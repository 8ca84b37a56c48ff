package app.hotwords.api

import reactive.core.base.stream.RxObservable
import retrofit2.http.GET

interface HotspotService {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun getHotspot(
    ): RxObservable<BaseResponse<HotwordsData>>
}
