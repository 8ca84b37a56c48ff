/*
 * Describes per-tab ad slots parsed by Gson: the outer class holds up to four nullable SdkSlot
 * entries, each carrying type, SDK and code strings. SdkSlot defines value equality over four of
 * its five fields, a hash built from the same four, and a toString that joins decoded labels with
 * the field values. The companion's init block runs its decoder calls once, at class
 * initialisation, and keeps none of their results.
 */
package ad.sdk.config

import com.google.gson.annotations.SerializedName
import app.support.text.codec.bytes.ByteDecoder
import app.support.util.builder.StringOps
import common.strings.StringDecoder

/**
 * 广告位配置：tab1～tab4 分别对应各 Tab 的广告位
 */
class AdSlotConfig {
    @SerializedName("tab1")
    val tab1: SdkSlot? = null

    @SerializedName("tab2")
    val tab2: SdkSlot? = null

    @SerializedName("tab3")
    val tab3: SdkSlot? = null

    @SerializedName("tab4")
    val tab4: SdkSlot? = null


    class SdkSlot {
        @SerializedName("type")
        val type: String = ""

        @SerializedName("sdkType")
        val sdkType: String = ""

        @SerializedName("sdkAppid")
        val sdkAppid: String = ""

        @SerializedName("sdkCode")
        val sdkCode: String = ""

        /**
         * Read from the JSON key "promoteld" exactly as written, so a payload key spelled any
         * other way does not reach this property.
         */
        @SerializedName("promoteld")
        val promoteId: String = ""

        // promoteId 不参与相等比较与哈希计算
        override fun equals(other: Any?): Boolean {
            // For anything that is not an SdkSlot, including null, this falls back to Object's
            // identity check, which yields false.
            if (other !is SdkSlot) return super.equals(other)
            return type == other.type &&
                sdkType == other.sdkType &&
                sdkAppid == other.sdkAppid &&
                sdkCode == other.sdkCode
        }

        /**
         * Starts from type's hash times 31, folds sdkType and then sdkAppid in through
         * StringOps.hashStep with multiplier 31, and finally adds sdkCode's hash, so it reads the
         * same four fields that equals compares.
         */
        override fun hashCode(): Int {
            val result = type.hashCode() * 31
            val withSdkType = StringOps.hashStep(sdkType, result, 31)
            val withSdkAppid = StringOps.hashStep(sdkAppid, withSdkType, 31)
            return sdkCode.hashCode() + withSdkAppid
        }

        /**
         * Appends a decoded label before each of the five field values, promoteId included, and
         * hands the builder to StringOps.appendDecodedAndBuild, whose result is returned.
         */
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
        /**
         * Runs once at class initialisation and discards every decoded value.
         */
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
