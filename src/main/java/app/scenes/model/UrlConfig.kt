package app.scenes.model

/** Speed-test download addresses, read as JSON from the online config. */
class UrlConfig(private val wifiUrl: String? = null) {
    fun getWifiUrl(): String? = wifiUrl
}
