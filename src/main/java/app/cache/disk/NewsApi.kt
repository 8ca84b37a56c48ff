/*
 * Retrofit declarations for the news backend: one call returns the tab list and two return news
 * items. Every call sends the same lsn, appVer, pid, cha and appid query values, and getMessages
 * also sends ctype. Results arrive as RxJava Observables, with tabs in BaseResponse and items in
 * WrappedResponse.
 */
package app.cache.disk

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface NewsApi {
    /**
     * vgtype is fixed in the path, so callers supply only the annotated query parameters.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun getTabs(
        @Query("lsn")lsn : String,
        @Query("appVer")appVer:String,
        @Query("pid")pid:String,
        @Query("cha")cha:String,
        @Query("appid")appid:String
    ): Observable<BaseResponse<MutableList<StatusResult>>>

    @GET("qihooApi/v4")
    fun getQihooFeed(
        @Query("lsn")lsn : String,
        @Query("appVer")appVer:String,
        @Query("pid")pid:String,
        @Query("cha")cha:String,
        @Query("appid")appid:String
    ): Observable<WrappedResponse<MutableList<NewsItem>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(
        @Query("lsn")lsn : String,
        @Query("appVer")appVer:String,
        @Query("ctype")ctype : String,
        @Query("pid")pid:String,
        @Query("cha")cha:String,
        @Query("appid")appid:String
    ): Observable<WrappedResponse<MutableList<NewsItem>>>
}
