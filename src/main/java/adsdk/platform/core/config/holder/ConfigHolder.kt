package adsdk.platform.core.config.holder

import com.vimedia.core.kinetic.config.ADConfig

/** Holds the ad SDK's position config. */
class ConfigHolder private constructor() {
    @Volatile
    var adConfig: ADConfig = ADConfig()

    companion object {
        private val instance by lazy { ConfigHolder() }

        @JvmStatic
        fun get(): ConfigHolder = instance
    }
}
