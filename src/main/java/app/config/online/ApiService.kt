package app.config.online

import retrofit2.http.GET
import retrofit2.http.Query
import o0O000O.o00Oo.o00Oo.oOoOoOo.Oo00oOo_2

interface ApiService {
    //User Active
    @GET("/atActive/V1")
    fun fetchActive(@Query("value") value: String): Oo00oOo_2<ApiResponse<CameraThread?>>

    //Request Online Config
    @GET("appCfg/v31")
    fun fetchAppConfig(@Query("value") value: String): Oo00oOo_2<ApiResponse<OnlineConfigData>>
}
