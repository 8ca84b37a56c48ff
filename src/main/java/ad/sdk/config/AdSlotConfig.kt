package ad.sdk.config

import com.google.gson.annotations.SerializedName as SerialNameAnnotation
import app.support.text.codec.bytes.ByteDecoder
import app.support.util.builder.StringOps
import common.strings.StringDecoder

/**
 * 广告位配置：tab1～tab4 分别对应各 Tab 的广告位
 */
class AdSlotConfig {
    @SerialNameAnnotation("tab1")
    val tab1: SdkSlot? = null

    @SerialNameAnnotation("tab2")
    val tab2: SdkSlot? = null

    @SerialNameAnnotation("tab3")
    val tab3: SdkSlot? = null

    @SerialNameAnnotation("tab4")
    val tab4: SdkSlot? = null


    class SdkSlot {
        @SerialNameAnnotation("type")
        val type: String = ""

        @SerialNameAnnotation("sdkType")
        val sdkType: String = ""

        @SerialNameAnnotation("sdkAppid")
        val sdkAppid: String = ""

        @SerialNameAnnotation("sdkCode")
        val sdkCode: String = ""

        @SerialNameAnnotation("promoteld")
        val promoteId: String = ""

        // promoteId 不参与相等比较与哈希计算
        override fun equals(other: Any?): Boolean {
            if (other !is SdkSlot) return super.equals(other)
            return type == other.type &&
                sdkType == other.sdkType &&
                sdkAppid == other.sdkAppid &&
                sdkCode == other.sdkCode
        }

        override fun hashCode(): Int {
            val result = type.hashCode() * 31
            val withSdkType = StringOps.hashStep(sdkType, result, 31)
            val withSdkAppid = StringOps.hashStep(sdkAppid, withSdkType, 31)
            return sdkCode.hashCode() + withSdkAppid
        }

        override fun toString(): String {
            return StringOps.appendDecodedAndBuild(
                byteArrayOf(),
                30,
                StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), 116))
                    append(this@SdkSlot.type)
                    append(StringDecoder.decode(byteArrayOf(), 222))
                    append(this@SdkSlot.sdkType)
                    append(StringDecoder.decode(byteArrayOf(), 223))
                    append(this@SdkSlot.sdkAppid)
                    append(StringDecoder.decode(byteArrayOf(), 177))
                    append(this@SdkSlot.sdkCode)
                    append(StringDecoder.decode(byteArrayOf(), 160))
                    append(this@SdkSlot.promoteId)
                }
            )
        }
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 55)
            ByteDecoder.decode(byteArrayOf(), 31)
            ByteDecoder.decode(byteArrayOf(), 12)
            ByteDecoder.decode(byteArrayOf(), 227)
            StringDecoder.decode(byteArrayOf(), 85)
            StringDecoder.decode(byteArrayOf(), 191)
        }
    }
}
