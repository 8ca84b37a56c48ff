/*
 * Turns system connectivity and wifi broadcasts into app-level network events published through
 * NetworkData.instance. onReceive reads the intent action, matches it against action strings
 * decoded at runtime, and sends it to one of four branches: reload the wifi list, map a
 * NetworkInfo extra through updateNetworkState, map an integer wifi switch state through
 * handleWifiState, or post an authentication error. The receiver keeps no per-instance state; the
 * companion holds an atomic flag that starts false and that nothing in this class reads or writes.
 */
package app.network.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.scenes.StringDecoder
import app.support.LogUtils
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean
import strings.cipher.StringCipher

/**
 * 监听网络状态
 * 主要监听wifi状态，联网中状态，断网等
 */
class NetworkStateReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val registered: AtomicBoolean = AtomicBoolean(false)

        init {
            StringCipher.decode(byteArrayOf(), 105)
        }
    }

    /**
     * 刷新网络状态
     * CONNECTING DISCONNECTING CONNECTED DISCONNECTED
     */
    fun updateNetworkState(connType: NetworkInfo) {
        // Maps the platform state one-to-one; any other state, such as SUSPENDED, becomes UNKNOWN.
        val state: NetworkState = when (connType.state) {
            NetworkInfo.State.CONNECTING -> NetworkState.CONNECTING
            NetworkInfo.State.DISCONNECTING -> NetworkState.DISCONNECTING
            NetworkInfo.State.CONNECTED -> {
                // Connection info is loaded before the CONNECTED event is posted, so listeners
                // reacting to that event run after the load call.
                NetworkData.instance.loadConnectInfo()
                NetworkState.CONNECTED
            }
            NetworkInfo.State.DISCONNECTED -> NetworkState.DISCONNECTED
            else -> NetworkState.UNKNOWN
        }

        // The wifi flag is true only for TYPE_WIFI. Ordinary state changes pass error code 0 and
        // an empty message, unlike the authentication branch in onReceive.
        NetworkData.instance.postNetworkEvent(state, connType.type == ConnectivityManager.TYPE_WIFI, 0, "");
    }

    /**
     * 刷新wifi状态
     */
    fun handleWifiState(stateType: Int) {
        // Assigned exactly once in every branch, which is why the when needs its else branch to
        // compile.
        val state: WifiState
        when (stateType) {
            WifiManager.WIFI_STATE_DISABLING -> {
                LogUtils.logError(StringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 65))
                state = WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_DISABLED -> {
                LogUtils.logError(StringCipher.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 81))
                state = WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                LogUtils.logError(StringDecoder.decode(byteArrayOf(), 98), StringCipher.decode(byteArrayOf(), 158))
                state = WifiState.TYPE_WIFI_ENABLING
            }
            WifiManager.WIFI_STATE_ENABLED -> {
                LogUtils.logError(StringDecoder.decode(byteArrayOf(), 73), StringCipher.decode(byteArrayOf(), 40))
                state = WifiState.TYPE_WIFI_ENABLED
            }
            else -> {
                LogUtils.logError(StringCipher.decode(byteArrayOf(), 46), StringCipher.decode(byteArrayOf(), 242))
                state = WifiState.TYPE_WIFI_UNKNOWN
            }
        }
        // Published after the branch has logged, for every input including unrecognised codes.
        NetworkData.instance.wifiState.publish(state)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing action ends the call without logging or posting anything.
        if (intent == null) return
        val action: String = intent.action ?: return

        LogUtils.logError(StringDecoder.decode(byteArrayOf(), 198), StringCipher.decode(byteArrayOf(), 167) + action)

        // Compared by string equality in order, so the first matching branch wins; actions that
        // match none are ignored.
        when (action) {
            //刷新wifi列表
            StringDecoder.decode(byteArrayOf(), 168) -> {
                LogUtils.logError(StringDecoder.decode(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 239))
                NetworkData.instance.loadWifiInfoList()
            }
            //更新网络状态
            StringDecoder.decode(byteArrayOf(), 185) -> {
                // If the NetworkInfo extra is missing, nothing is logged or posted.
                val connType: NetworkInfo = intent.getParcelableExtra<NetworkInfo>(StringCipher.decode(byteArrayOf(), 56))
                        ?: return
                LogUtils.logError(StringDecoder.decode(byteArrayOf(), 188),
                        StringDecoder.decode(byteArrayOf(), 27) + connType.state + StringDecoder.decode(byteArrayOf(), 17) + connType.type)
                updateNetworkState(connType)
            }
            //更新wifi开关状态
            StringCipher.decode(byteArrayOf(), 41) -> {
                // The default is WIFI_STATE_UNKNOWN, so a missing extra falls into
                // handleWifiState's else branch and publishes TYPE_WIFI_UNKNOWN.
                val wifiState: Int = intent.getIntExtra(StringCipher.decode(byteArrayOf(), 130), WifiManager.WIFI_STATE_UNKNOWN)
                LogUtils.logError(StringCipher.decode(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 208) + wifiState)
                handleWifiState(wifiState)
            }
            /**
             * 处理WiFi验证错误码
             * see[WifiManager.ERROR_AUTHENTICATING]
             */
            StringCipher.decode(byteArrayOf(), 52) -> {

                // The default of -1 marks a missing extra.
                val authType: Int = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 122), -1)
                if (authType == -1) return//authType为-1时无需处理

                // Both paths post ERROR_AUTHENTICATING with wifi set to true and the raw code.
                // They differ only in the log line and the message text.
                if (authType == WifiManager.ERROR_AUTHENTICATING) {
                    LogUtils.logError(StringDecoder.decode(byteArrayOf(), 85), StringCipher.decode(byteArrayOf(), 65))
                    NetworkData.instance.postNetworkEvent(
                            NetworkState.ERROR_AUTHENTICATING, true, authType, StringDecoder.decode(byteArrayOf(), 30))
                } else {
                    LogUtils.logError(StringCipher.decode(byteArrayOf(), 139), StringCipher.decode(byteArrayOf(), 167) + authType)
                    NetworkData.instance.postNetworkEvent(
                            NetworkState.ERROR_AUTHENTICATING, true, authType, StringCipher.decode(byteArrayOf(), 13))
                }
            }
        }
    }

}
