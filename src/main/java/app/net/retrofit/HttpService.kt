/*
 * Retrofit GET to a caller-given URL, returning the raw response body.
 */
package app.net.retrofit

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface HttpService {

    @GET
    fun fetch(@Url url: String): Call<ResponseBody>

}
