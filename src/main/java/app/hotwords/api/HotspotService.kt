/*
 * Retrofit service whose single GET call emits the hotword reply as an RxJava Observable.
 */
package app.hotwords.api

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface HotspotService {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun getHotspot(
    ): Observable<BaseResponse<HotwordsData>>
}
