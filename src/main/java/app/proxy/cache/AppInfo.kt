package app.proxy.cache

import app.framework.baseAppComponent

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

    /** The number of the app's activities that are started (the proxy's count). */
    fun count(): Int = AppProxy.lifecycleCallbacks.startedActivityCount.get()

    fun channel(): String = AppProxy.getChannel()

    fun packageName(): String = baseAppComponent.context.packageName

    fun versionName(): String = packageInfo().versionName ?: ""

    @Suppress("DEPRECATION")
    fun versionCode(): String = packageInfo().versionCode.toString()

    fun installTime(): Long = packageInfo().firstInstallTime

    private fun packageInfo() = baseAppComponent.context.packageManager.getPackageInfo(packageName(), 0)
}
