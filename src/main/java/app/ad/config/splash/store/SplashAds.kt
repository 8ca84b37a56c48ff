package app.ad.config.splash.store

import app.core.ads.splash.config.store.ConfigStore

/** Entry to the ad configuration. */
object SplashAds {
    val configStore: ConfigStore
        get() = ConfigStore.getInstance()
}
