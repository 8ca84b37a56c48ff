/*
 * Queries Android system services about the current connection: whether any network or Wi-Fi is
 * active, and the Wi-Fi SSID. getWifiSsid and isWifiConnected catch failures and return an empty
 * string or false.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat

fun getWifiSsid(context: Context): String {
    if (!isWifiConnected(context)) {
        return ""
    }
    var ssid = ""
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    wifiManager?.runCatching {
        connectionInfo?.run {
            configuredNetworks?.forEach {
                // The SSID comes from the configured network whose id matches the current
                // connection. If none matches, the result is an empty string.
                if (it != null && it.networkId == networkId) {
                    val configSsid: String? = it.SSID
                    if (configSsid != null) {
                        // This is a non-local return out of the inline lambdas. A stored SSID of
                        // "Home" with quotes becomes Home.
                        return configSsid.replace("\"", "")
                    }
                }
            }
        }
    }
    return ssid
}

@SuppressLint("MissingPermission")
fun isWifiConnected(context: Context): Boolean {
    try {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From Android Q the active network's transports are checked. No active network or no
        // capabilities returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: return false
        } else {
            // Older versions read NetworkInfo: absent or disconnected gives false, and otherwise
            // the type must be Wi-Fi.
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isConnected) {
                false
            } else networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

@SuppressLint("MissingPermission")
fun isNetworkConnected(context: Context): Boolean {
    // A missing service or no active network yields false.
    return ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected?: false
}
