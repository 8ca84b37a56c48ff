/*
 * Reads the device's network state from Android system services and exposes it through both
 * data-source interfaces. getWifiInfoList reads scan results on the IO dispatcher, sorts them
 * strongest first with ScanLevelComparator, and keeps one entry per non-empty SSID. getWifiEntries
 * maps that list to ContentType items. getConnectInfo reports the active transport through
 * ConnectivityManager. Both suspend methods first touch NetworkDataImplHolder's lazy instance and
 * write a log line.
 */
package app.data.network.source.impl

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import app.framework.baseAppComponent
import app.data.network.source.NetworkDataSource
import app.data.network.source.WifiDataSource
import app.scenes.model.ContentType
import app.network.data.WifiInfo2
import app.permission.Log2
import app.scenes.StringDecoder
import app.util2.WifiHelper
import com.vellafen.sceneslib.manager.network.ConnectInfo
import java.util.Objects
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import strings.decode.ByteStringDecoder

/**
 * [NetworkDataSourceImpl] 类是 [NetworkDataSource] 接口的实现。
 *
 * 此类为管理设备的网络信息提供了实现，例如获取 Wi-Fi 列表和获取当前连接状态信息。
 *
 * Wi-Fi 列表来自 [WifiHelper.wifiManager] 的扫描结果。
 */
class NetworkDataSourceImpl : NetworkDataSource, WifiDataSource {


    override suspend fun getConnectInfo(): ConnectInfo {
        // Reading the lazy instance makes sure the holder's companion has been initialized before
        // the method does its work; a lazy value is never null, so the check itself never throws.
        Objects.requireNonNull(NetworkDataImplHolder.instanceLazy)
        Log2.logInfo(ByteStringDecoder.decode(byteArrayOf(), 18), ByteStringDecoder.decode(byteArrayOf(), 190))
        var ssid = ""
        var level = 0
        var bssid = ""
        var ipAddress = ""
        var macAddress = ""
        // Only the network type is queried here; the other fields are passed on with the initial
        // values set just above.
        return withContext(Dispatchers.IO) {
            ConnectInfo(ssid, level, bssid, ipAddress, macAddress, connectedType())
        }
    }

    /** The kind of the active connection, from the connectivity service. */
    private fun connectedType(): ConnectInfo.NetworkType {
        val manager = baseAppComponent.context().getSystemService(ConnectivityManager::class.java)
        // A missing connectivity service or an active network with no capabilities returns
        // NOT_CONNECTED.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return ConnectInfo.NetworkType.NOT_CONNECTED
        // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
        // counts as WIFI.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectInfo.NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectInfo.NetworkType.MOBILE
            else -> ConnectInfo.NetworkType.NOT_CONNECTED
        }
    }

    override suspend fun getWifiInfoList(): List<WifiInfo2>? {
        Objects.requireNonNull(NetworkDataImplHolder.instanceLazy)
        Log2.logInfo(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 38))
        // 读取扫描结果，出错时为 null
        val result = withContext(Dispatchers.IO) {
            try {
                WifiHelper.getWifiManager().scanResults
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed read yields null, so the method returns null, not an empty list; an
                // empty scan still gives an empty list.
                null
            }
        }
        return result?.let {
            // Every entry has isConnected and secured set to false; the raw capabilities string
            // from the scan is passed through.
            val wifiList = ArrayList<WifiInfo2>()
            val ssidSet = LinkedHashSet<String>()
            // 按信号强度排序，并去掉空的和重复的 SSID
            val sortedList = it.sortedWith(ScanLevelComparator())
                .filter { wifi ->
                    val uniqueSsid = wifi.SSID?.isNotEmpty() == true && !ssidSet.contains(wifi.SSID)
                    // After each check the SSID is added to the set, so later results with the
                    // same name are dropped. Because the list is already sorted, the strongest one
                    // is kept. For example, A(-40), A(-70) and B(-55) sort to A(-40), B(-55),
                    // A(-70), and only A(-40) and B(-55) remain.
                    uniqueSsid
                        .also {
                            ssidSet.add(wifi.SSID)
                        }
                }
            // 遍历所有发现的wifi
            sortedList.forEach { first ->
                wifiList.add(
                    WifiInfo2(
                        ssid = first.SSID,
                        bssid = first.BSSID,
                        level = first.level,
                        isConnected = false,
                        secured = false,
                        capabilities = first.capabilities,
                    )
                )
            }
            wifiList
        }
    }

    /** The Wi-Fi networks in range as list entries (one per name, strongest first); none when the scan can't be read. */
    override suspend fun getWifiEntries(): List<ContentType> =
        getWifiInfoList().orEmpty().map { ContentType(it.ssid) }

}

/**
 * 自定义比较器, 按信号强度排序
 */
private class ScanLevelComparator : Comparator<ScanResult> {

    override fun compare(scan1: ScanResult, scan2: ScanResult): Int {
        // The arguments are reversed so that the higher level comes first: compareValues(-70, -40)
        // is negative, so a -40 result sorts ahead of a -70 one.
        return compareValues(scan2.level, scan1.level)
    }
}
