package app.guard.env

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.framework.baseAppComponent

/**
 * The device's network environment: normal when traffic goes neither through an HTTP proxy nor a VPN.
 */
object NetworkChecker {

    fun isNormalEnvironment(): Boolean {
        if (!System.getProperty("http.proxyHost").isNullOrEmpty()) {
            return false
        }
        val cm = baseAppComponent.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return true
        return !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
