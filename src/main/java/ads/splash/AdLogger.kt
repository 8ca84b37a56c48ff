package ads.splash

import logging.LogUtil

/**
 * Logger of the ad pipeline, with one child logger per part (loading, loader queues, config, SDK).
 */
object AdLogger : LogUtil() {
    override val tag: String
        get() = "AdLogger"

    object AD : LogUtil() {
        override val tag: String
            get() = "AD"
    }

    object AD_LOADER : LogUtil() {
        override val tag: String
            get() = "AD_LOADER"
    }

    object Config : LogUtil() {
        override val tag: String
            get() = "AD_CONFIG"
    }

    object TAG : LogUtil() {
        override val tag: String
            get() = "AD_TAG"
    }

    object Sdk : LogUtil() {
        override val tag: String
            get() = "AD_SDK"

        /** Logs a failure of the SDK facade. */
        fun eTag(name: String, message: String) {
            error(name, message)
        }
    }
}
