package app.net.remote.api.holder

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Holds the config server's API; its address is a setting. */
class ConfigHolder private constructor() {

    val configService: ConfigService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ConfigService::class.java)
    }

    companion object {
        /** Base address of the config server. */
        @JvmStatic
        var baseUrl: String = "http://127.0.0.1/"

        /** Address of the ad-source config, absolute or relative to [baseUrl]. */
        @JvmStatic
        var adSourceConfigUrl: String = "ad/source/config"

        @get:JvmName("lazyInstance")
        private val instance by lazy { ConfigHolder() }

        @JvmStatic
        fun getInstance(): ConfigHolder = instance
    }
}
