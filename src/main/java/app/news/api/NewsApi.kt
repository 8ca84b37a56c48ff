package app.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call as o0o0O0oo
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    @GET("msgApi/v4?vgtype=getTab")
    fun getNewsCategories(@Query("lsn") lsn: String, @Query("appVer") appVer: String, @Query("pid") pid: String, @Query("cha") cha: String, @Query("appid") appid: String): o0o0O0oo<HttpResponse<List<NewsCate>>>

    @GET("qihooApi/v4")
    fun getHotNews(@Query("lsn") lsn: String, @Query("appVer") appVer: String, @Query("pid") pid: String, @Query("cha") cha: String, @Query("appid") appid: String): o0o0O0oo<HttpResponseWarp<List<News>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(@Query("lsn") lsn: String, @Query("appVer") appVer: String, @Query("ctype") ctype: String, @Query("pid") pid: String, @Query("cha") cha: String, @Query("appid") appid: String): o0o0O0oo<HttpResponseWarp<List<News>>>
}
