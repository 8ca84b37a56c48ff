package com.vellafen.sceneslib.manager.network

/** The state of the network connection as the connectivity broadcasts report it. */
enum class NetworkState {
    CONNECTING,
    DISCONNECTING,
    CONNECTED,
    DISCONNECTED,
    UNKNOWN,
    ERROR_AUTHENTICATING
}
