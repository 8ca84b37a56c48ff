/*
 * Declares Retrofit GET calls for news categories, hot news and messages. Each returns an
 * unexecuted Call that the caller must execute or enqueue. All of them send the lsn, appVer, pid,
 * cha and appid query values.
 */
package app.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("msgApi/v4?vgtype=getTab")
    fun getNewsCategories(@Query("lsn") lsn: String, @Query("appVer") appVer: String, @Query("pid") pid: String, @Query("cha") cha: String, @Query("appid") appid: String): Call<HttpResponse<List<NewsCate>>>

    @GET("qihooApi/v4")
    fun getHotNews(@Query("lsn") lsn: String, @Query("appVer") appVer: String, @Query("pid") pid: String, @Query("cha") cha: String, @Query("appid") appid: String): Call<HttpResponseWarp<List<News>>>

    /**
     * Unlike the other two calls, this one also sends ctype.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(@Query("lsn") lsn: String, @Query("appVer") appVer: String, @Query("ctype") ctype: String, @Query("pid") pid: String, @Query("cha") cha: String, @Query("appid") appid: String): Call<HttpResponseWarp<List<News>>>
}
