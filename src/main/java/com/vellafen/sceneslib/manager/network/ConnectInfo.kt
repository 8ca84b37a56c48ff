package com.vellafen.sceneslib.manager.network

/** The network the device is connected to now. */
data class ConnectInfo(
    val ssid: String,
    val level: Int,
    val bssid: String,
    val ipAddress: String,
    val macAddress: String
)
