package com.common.config.remote.cache

import app.config.online.OnlineConfig
import app.config.online.OnlineConfigData

/**
 * The config the proxy fetches (AppProxy.config.refresh() fetches the online config): the one held now.
 */
class ConfigCache private constructor() {

    /** The config held now; null before one is stored. */
    val currentConfig: OnlineConfigData?
        get() = OnlineConfig.config

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { ConfigCache() }

        @JvmStatic
        fun getInstance(): ConfigCache = instance
    }
}
