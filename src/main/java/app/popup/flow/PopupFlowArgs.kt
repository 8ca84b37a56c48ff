package app.popup.flow

import android.os.Parcel
import android.os.Parcelable
import app.config.online.OnlineConfig
import app.strings.codec.bytes.ByteDecoder

/**
 * 弹窗段使用的参数对象，承载展示策略与来源信息。
 *
 * @property sceneId 场景标识。
 * @property showOnce 来自路由的标记。
 * @property stepAd1 第 1 步的广告名。
 * @property stepAd2 第 2 步的广告名。
 * @property stepAd3 第 3 步的广告名。
 * @property stepAd4 第 4 步的广告名。
 * @property from 触发来源。
 * @property flowKey 关联的 Flow 唯一键。
 * @property extraParams 额外透传参数。
 * @property enabled 来自路径请求的开关。
 */
data class PopupFlowArgs(
    val sceneId: Int,
    val showOnce: Boolean
) : Parcelable {
    var stepAd1: String? = null
    var stepAd2: String? = null
    var stepAd3: String? = null
    var stepAd4: String? = null
    var from = ""
    var flowKey = ""
    var extraParams: Map<String, String>? = null
    var enabled = false
    var maxCount = OnlineConfig.getConfig()?.commonConfig?.getRetryCount() ?: 3
    var minInterval = OnlineConfig.getConfig()?.commonConfig?.fallbackRetryCount ?: 5

    /** Seconds a scene page waits before it answers on its own. */
    val delaySeconds: Int
        get() = minInterval

    constructor(parcel: Parcel) : this(
        sceneId = parcel.readInt(),
        showOnce = parcel.readInt() != 0
    ) {
        stepAd1 = parcel.readString()
        stepAd2 = parcel.readString()
        stepAd3 = parcel.readString()
        stepAd4 = parcel.readString()
        from = parcel.readString() ?: ""
        flowKey = parcel.readString() ?: ""
        @Suppress("UNCHECKED_CAST")
        extraParams = parcel.readValue(javaClass.classLoader) as Map<String, String>?
        enabled = parcel.readInt() != 0
    }

    /**
     * 将参数转换为键值对，并附带 flowKey。
     *
     * @return 参数 map。
     */
    fun buildParams(): Map<String, String> {
        return (extraParams?.toMutableMap() ?: mutableMapOf()).apply {
            this[ByteDecoder.decode(byteArrayOf(), 148)] = flowKey
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sceneId)
        parcel.writeInt(if (showOnce) 1 else 0)
        parcel.writeString(stepAd1)
        parcel.writeString(stepAd2)
        parcel.writeString(stepAd3)
        parcel.writeString(stepAd4)
        parcel.writeString(from)
        parcel.writeString(flowKey)
        parcel.writeValue(extraParams)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PopupFlowArgs> {
        override fun createFromParcel(parcel: Parcel): PopupFlowArgs {
            return PopupFlowArgs(parcel)
        }

        override fun newArray(size: Int): Array<PopupFlowArgs?> {
            return arrayOfNulls(size)
        }
    }
}
