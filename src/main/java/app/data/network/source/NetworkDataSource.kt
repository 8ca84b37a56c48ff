/*
 * Suspending contract for reading scanned Wi-Fi networks (the list may be null) and the current
 * connection details.
 */
package app.data.network.source

import app.network.data.WifiInfo2
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface NetworkDataSource {
    suspend fun getWifiInfoList(): List<WifiInfo2>?
    suspend fun getConnectInfo(): ConnectInfo
}
