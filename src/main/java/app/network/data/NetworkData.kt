/*
 * Holds app-wide network state as observable holders and refreshes them from the data source in
 * coroutines. The lazily created single instance starts loading connection info and the Wi-Fi list
 * when first accessed. Later calls reload on demand. postNetworkEvent publishes each event and,
 * for connect or disconnect, also starts a connection-info reload.
 */
package app.network.data

import app.common.state.MutableState
import app.data.network.source.NetworkDataSource
import app.data.network.source.impl.NetworkDataSourceImpl
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkData private constructor() {

    companion object {

        /**
         * Renames the JVM getter so it does not clash with the explicit getInstance() function
         * below.
         */
        @get:JvmName("lazyInstance")
        val instance by lazy { NetworkData() }

        fun getInstance(): NetworkData {
            return instance
        }
    }

    private val repository: NetworkDataSource by lazy { NetworkDataSourceImpl() }

    private val scope: CoroutineScope by lazy { SupervisorScope() }

    /**
     * 连接信息
     */
    val connectInfo = MutableState<ConnectInfo>()

    /**
     * wifi状态
     */
    val wifiState = MutableState<WifiState>()

    /**
     * 网络配置列表
     */
    val wifiInfoList = MutableState<List<WifiInfo2>>()

    /**
     * 网络相关事件
     */
    val networkEvent = MutableState<NetworkEvent>()

    init {
        // Runs on first access to instance, which also creates the lazy scope and repository here.
        loadConnectInfo()
        loadWifiInfoList()
    }

    /**
     * 加载当前连接信息
     */
    fun loadConnectInfo() {
        scope.launch {
            val info = repository.getConnectInfo()
            connectInfo.value = info
        }
    }

    /**
     * 加載wifi配置
     */
    fun loadWifiInfoList() {
        scope.launch {
            // A null result keeps the previous list, whereas loadConnectInfo assigns whatever is
            // returned.
            repository.getWifiInfoList()?.let { wifiInfoList.value = it }
        }
    }

    /**
     * 投遞网络事件
     */
    fun postNetworkEvent(state: NetworkState, force: Boolean, egrNo: Int, egrMsg: String) {
        // The reload is launched, not awaited, so connectInfo may change after networkEvent is
        // already set.
        if (state == NetworkState.CONNECTED || state == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        networkEvent.value = app.network.data.NetworkEvent(state, force, egrNo, egrMsg)
    }
}
