package app.sdk.config

/** Source of the current time for the time checks (no time server is known to the app; the device clock). */
class NetworkTimeFetcher {
    fun currentTime(): Long = System.currentTimeMillis()

    companion object {
        @JvmStatic
        val instance by lazy { NetworkTimeFetcher() }
    }
}
