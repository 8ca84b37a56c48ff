/*
 * Holds SDK settings that Gson reads from JSON by the serialized names shown. Most fields can be
 * read anywhere but set only inside the class or by Gson, which writes fields reflectively. The
 * news-ad settings are stored as strings and exposed through getters that parse them with
 * toIntOrNull, so a missing or non-numeric value falls back to a default: the enable flag is true
 * only for exactly 1, the interval defaults to 3, and the font and first-ad type default to 1. Two
 * checks compare sdkType against decoded constants. toString prints the type, the app id and the
 * news settings.
 */
package ad.sdk.config

import ad.util.text.codec.core.StringDecoder
import strings.codec.StringCipher

class SdkConfig {

    companion object {
        /**
         * Decodes three strings when the class is first loaded and discards the results.
         */
        init {
            StringCipher.decode(byteArrayOf(), 67)
            StringCipher.decode(byteArrayOf(), 191)
            StringDecoder.decode(byteArrayOf(), 77)
        }
    }

    /**
     * Unlike the fields below, sdkType starts as an empty string and has a public setter.
     */
    @com.google.gson.annotations.SerializedName("sdkType")
    var sdkType: String = ""

    @com.google.gson.annotations.SerializedName("appid")
    var appid: String? = ""
        private set

    @com.google.gson.annotations.SerializedName("code")
    var code: String? = ""
        private set

    @com.google.gson.annotations.SerializedName("appkey")
    var appkey: String? = ""
        private set

    @com.google.gson.annotations.SerializedName("list_msg")
    var listMsg: String? = ""
        private set

    @ShortKey("s1")
    var primaryTag: String? = ""
        private set

    @ShortKey("t1")
    var secondaryTag: String? = ""
        private set

    @com.google.gson.annotations.SerializedName("video_back")
    var videoBack: String? = ""
        private set

    @com.google.gson.annotations.SerializedName("video_base")
    var videoBase: String? = ""
        private set

    @com.google.gson.annotations.SerializedName("related_msg")
    var relatedMsg: String? = ""
        private set

    /** 是否启用信息流广告，值为 "0" 禁用，"1" 启用 */
    @com.google.gson.annotations.SerializedName("useNewsAd")
    private var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 36)

    /** 信息流广告首页展示类型 */
    @com.google.gson.annotations.SerializedName("newsFirstAd")
    private var newsFirstAd: String = StringCipher.decode(byteArrayOf(), 111)

    /** 信息流广告间隔条数 */
    @com.google.gson.annotations.SerializedName("newsAdInterval")
    private var newsAdInterval: String = StringDecoder.decode(byteArrayOf(), 151)

    /**
     * Parsed by getNewsFont: for example, "2" gives 2, while "" or "big" gives 1.
     */
    @com.google.gson.annotations.SerializedName("newsFont")
    private var newsFont: String = StringCipher.decode(byteArrayOf(), 156)

    /** 是否启用信息流广告 */
    fun isUseNewsAd(): Boolean = (useNewsAd.toIntOrNull() ?: 0) == 1

    /** 信息流广告间隔条数，默认3 */
    fun getNewsAdInterval(): Int = newsAdInterval.toIntOrNull() ?: 3

    /** 信息流文字大小，默认1 */
    fun getNewsFont(): Int = newsFont.toIntOrNull() ?: 1

    /** 信息流广告首页展示类型，默认1 */
    fun getNewsFirstAd(): Int = newsFirstAd.toIntOrNull() ?: 1

    /** sdkType 是否为第一种类型 */
    fun isPrimarySdkType(): Boolean = sdkType == StringCipher.decode(byteArrayOf(), 28)

    /** sdkType 是否为第二种类型 */
    fun isAlternateSdkType(): Boolean = sdkType == StringDecoder.decode(byteArrayOf(), 115)

    override fun toString(): String {
        // Concatenates appid directly, so a null appid appears here as the text null, unlike in
        // ConfigSummary.
        return StringDecoder.decode(byteArrayOf(), 8) + sdkType +
                StringCipher.decode(byteArrayOf(), 165) + appid +
                StringDecoder.decode(byteArrayOf(), 204) + useNewsAd +
                StringDecoder.decode(byteArrayOf(), 228) + newsFirstAd +
                StringCipher.decode(byteArrayOf(), 105) + newsAdInterval +
                StringCipher.decode(byteArrayOf(), 181) + newsFont +
                ']'
    }
}
