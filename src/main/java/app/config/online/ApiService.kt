/*
 * Declares two Retrofit GET endpoints, each taking one "value" query parameter and returning an
 * RxJava Observable of ApiResponse.
 */
package app.config.online

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

/**
 * Retrofit resolves fetchActive's leading-slash path from the host root, while fetchAppConfig's
 * path is relative to the base URL.
 */
interface ApiService {
    //User Active
    @GET("/atActive/V1")
    fun fetchActive(@Query("value") value: String): Observable<ApiResponse<ReportEvent?>>

    //Request Online Config
    @GET("appCfg/v31")
    fun fetchAppConfig(@Query("value") value: String): Observable<ApiResponse<OnlineConfigData>>
}
