/*
 * Marker interface; Constants.defaults is DelegatingService's config fallback, and constants
 * aliases Constants.empty.
 */
package app.config.async

interface Settings2 {
    /** 공통 상수 */
    class Constants private constructor() {

        class DefaultSettings : Settings2

        companion object {
            val empty = Constants()
            val defaults = DefaultSettings()
        }
    }

    companion object {
        val constants = Constants.empty
    }
}
