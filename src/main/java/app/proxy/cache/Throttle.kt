package app.proxy.cache

import android.content.Context

/**
 * The daily limits of a tab: start, view and click. A reached limit keeps the tab from opening and is reported.
 * No limit is reached unless set.
 */
object Throttle {
    @JvmStatic var startLimitReached: Boolean = false
    @JvmStatic var viewLimitReached: Boolean = false
    @JvmStatic var clickLimitReached: Boolean = false

    /** The start limit is reached. */
    fun isPermissionGranted(context: Context): Boolean = startLimitReached

    /** The view limit is reached. */
    fun isFeatureEnabled(): Boolean = viewLimitReached

    /** The click limit is reached. */
    fun isLocaleSupported(): Boolean = clickLimitReached

    fun reportStartEvent(tab: Int) = report("limit_start", tab)

    fun reportViewEvent(tab: Int) = report("limit_view", tab)

    fun reportClickEvent(tab: Int) = report("limit_click", tab)

    private fun report(event: String, tab: Int) {
        EventDispatcher.dispatchEvent(event, mapOf("tab" to tab.toString()))
    }
}
