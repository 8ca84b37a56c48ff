package app.net.retrofit

import oO000Oo0.o00Oo.oO00OoO0
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface HttpService {

    @GET
    fun fetch(@Url url: String): oO00OoO0<ResponseBody>

}
