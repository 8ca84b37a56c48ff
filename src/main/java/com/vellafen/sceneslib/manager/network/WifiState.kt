package com.vellafen.sceneslib.manager.network

/** The Wi-Fi switch state as the Wi-Fi broadcasts report it. */
enum class WifiState {
    TYPE_WIFI_DISABLING,
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_UNKNOWN
}
