package app.net.remote.api.holder

import app.ads.sdk.config.source.model.AdSourceConfig
import retrofit2.http.GET
import retrofit2.http.Url

/** The config server's API. */
interface ConfigService {
    @GET
    suspend fun getAdSourceConfig(@Url url: String): AdSourceConfig
}
