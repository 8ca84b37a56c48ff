/*
 * Retrofit suspend calls that each send one value query; wallCfg returns ImageListData and imgCfg
 * returns ImageList, both inside ApiResponse.
 */
package app.data.model

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    @GET("wallCfg/v1")
    suspend fun getWallConfig(
        @Query("value") value: String
    ): ApiResponse<ImageListData>

    @GET("imgCfg/v1")
    suspend fun getImgConfig(
        @Query("value") value: String
    ): ApiResponse<ImageList>
}
