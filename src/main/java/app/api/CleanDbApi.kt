/*
 * Declares a Retrofit GET call that fetches clean-db parameters.
 */
package app.api

import app.api.clean.CleanDbParams
import retrofit2.http.GET
import retrofit2.http.Query

interface CleanDbApi {
    @GET("get/cleandb")
    suspend fun cleanDb(@Query("values") values:String): CleanDbParams
}
