/*
 * Reads the session settings from online config: key falls back to an empty string and maxAttempts
 * to 50 when any config level is null.
 */
package app.ads.gate

import app.config.online.OnlineConfig
import app.ads.splash.SessionRetryManager.AbstractSessionConfig

class UnlockRedPackConfig : AbstractSessionConfig() {

    override val key: String
        get() = OnlineConfig.config?.commonConfig?.locale ?: ""

    override val maxAttempts: Int
        get() = OnlineConfig.config?.commonConfig?.lazyThreads ?: 50
}
