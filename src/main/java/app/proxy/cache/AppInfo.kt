package app.proxy.cache

/**
 * App flags from the proxy.
 */
object AppInfo {
    /** Set when the app runs in its reduced mode (menu items hidden). */
    @JvmStatic
    var enabledFlag: Boolean = false

    fun isEnabledFlag(): Boolean = enabledFlag

    /** The app id sent with web pages. */
    fun getIdentifier(): String = AppProxy.getAppId()
}
