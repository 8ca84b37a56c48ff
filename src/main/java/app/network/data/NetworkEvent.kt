package app.network.data

import com.vellafen.sceneslib.manager.network.NetworkState

/**
 * 网络类事件
 * @param state 事件类型
 * @param egrNo 错误码
 * @param egrMsg 错误信息
 */
data class NetworkEvent(val state: NetworkState, val force: Boolean, val egrNo: Int, val egrMsg: String)
