package app.ads.sdk.config.source

import ads.splash.AdLogger
import logging.LogUtil

/** Constants of the ad-source config. */
object AdConstants {
    /** The logger ad-source messages go to. */
    val TAG: LogUtil = AdLogger.Config
}
