/*
 * Reports whether the device has a usable network, using the ConnectivityManager taken from the
 * Application that AppHolder must already hold.
 */
package app.storage.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object ConnectivityUtils {

    fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = AppHolder.application
                .getSystemService(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 20)) as ConnectivityManager
            // From API 29, only cellular, Wi-Fi or Ethernet transports count, and a null active
            // network or null capabilities gives false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                connectivityManager.activeNetworkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
