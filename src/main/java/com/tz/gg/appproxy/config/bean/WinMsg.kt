/*
 * Holds a message mapped from JSON by Gson through @SerializedName. Most text fields are nullable,
 * and each has a non-null getter that falls back to a default, so a missing value or an explicit
 * JSON null never reaches callers.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import shared.runtime.strings.codec.impl.TextDecoder
import strings.codec.StringDecoder

class WinMsg : Serializable {

    companion object {
        /**
         * Runs from the last byte to the first so that each byte is XORed with its predecessor
         * while that predecessor is still unchanged. The first byte is then XORed with a fixed
         * value and the result is read as UTF-8.
         */
        private val CATE_UNLOCK:String = run {
            val bytes = byteArrayOf()
            for (offset in bytes.indices.reversed()) {
                if (offset > 0) {
                    bytes[offset] = (bytes[offset].toInt() xor bytes[offset - 1].toInt()).toByte()
                }
            }
            if (bytes.isNotEmpty()) bytes[0] = (97 xor bytes[0].toInt()).toByte()

            String(bytes, Charsets.UTF_8)
        }
        @JvmField
        val CATE_HOME:String = StringDecoder.decode(byteArrayOf(), 19)
    }

    @SerializedName("msgId")
    var id = ""

    @SerializedName("msgType")
    var cateType = ""

    /**
     * When the JSON omits this field or sets it to null, cleanAfterText falls back to a decoded
     * default.
     */
    @SerializedName("finshMsg")
    var _cleanAfterText:String? = null
    val cleanAfterText get() = _cleanAfterText ?: StringDecoder.decode(byteArrayOf(), 126)

    @SerializedName("loadingMsg")
    var _cleaningText:String? = null
    val cleaningText get()= _cleaningText ?: TextDecoder.decode(byteArrayOf(), 67)

    @SerializedName("icon1")
    var _icon1Uri:String? = ""
    val icon1Uri get() = _icon1Uri ?: ""

    @SerializedName("text1")
    var _text1:String? = ""
    val text1 get() = _text1 ?: ""

    @SerializedName("icon2")
    var _icon2Uri:String? = ""
    val icon2Uri get() = _icon2Uri ?: ""


    @SerializedName("text2")
    var _text2:String? = ""
    val text2 get() = _text2 ?: ""

    @SerializedName("btnText")
    var _btnText1:String? = ""
    val btnText1 get() = _btnText1 ?: ""

    @SerializedName("per")
    var percent:String = TextDecoder.decode(byteArrayOf(), 202)
}
