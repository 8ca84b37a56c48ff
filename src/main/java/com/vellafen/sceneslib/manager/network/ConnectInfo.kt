package com.vellafen.sceneslib.manager.network

/** The network the device is connected to now. */
data class ConnectInfo(
    val ssid: String,
    val level: Int,
    val bssid: String,
    val ipAddress: String,
    val macAddress: String,
    val networkType: NetworkType = NetworkType.NOT_CONNECTED
) {
    /** The kind of the active connection. */
    enum class NetworkType {
        NOT_CONNECTED,
        WIFI,
        MOBILE
    }
}
