package app.config.online

/** Fetches the online config from the server. */
internal object ConfigRepository {
    /** The setting the time of the last fetch is kept under. */
    const val LAST_FETCH_TIME_KEY = "last_fetch_time"

    /** Requests the config (the server serves one config, whatever the [key]). */
    suspend fun fetchConfig(key: String) {
        requestConfig()
    }
}
