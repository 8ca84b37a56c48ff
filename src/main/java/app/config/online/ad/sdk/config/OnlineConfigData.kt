/*
 * Holds string-valued online config fields that Gson SerializedName or ConfigKey annotations map
 * from JSON keys, and turns them into flags by comparing a field to a decoded constant. The flag
 * accessors follow three patterns. Plain equality depends only on the raw field. A null-default
 * returns true when the field is null. The empty-aware checks first turn an empty string into
 * null. A few accessors return raw field strings unchanged.
 */
package app.config.online.ad.sdk.config

import ad.sdk.config.ConfigKey
import app.util.text.crypt.codec.ByteDecoder
import com.google.gson.annotations.SerializedName
import protect.text.StringDecoder

data class OnlineConfigData(
    @field:SerializedName("tool")
    private val toolConfig: String?,
    @field:ConfigKey("n1")
    private val n1Config: String?,
    @field:ConfigKey("o1")
    private val o1Config: String?,
    @field:SerializedName("phone")
    private val phoneConfig: String?,
    @field:SerializedName("ggl")
    private val gglConfig: String?,
    @field:SerializedName("ccy")
    private val ccyConfig: String?,
    @field:SerializedName("wd")
    private val wdConfig: String?,
    @field:SerializedName("lottery")
    private val lotteryConfig: String?,
    @field:SerializedName("yx")
    private val yxConfig: String?,
    @field:ConfigKey("p1")
    private val p1Config: String?,
    @field:SerializedName("csy")
    private val csyConfig: String?,
    @field:SerializedName("r_enable")
    private val rEnableConfig: String?,
    @field:SerializedName("r_enable2")
    private val rEnable2Config: String?,
    @field:SerializedName("r_report")
    private val rReportConfig: String?,
    @field:SerializedName("c_enable")
    private val cEnableConfig: String?,
) {

    /**
     * A null field yields true; any non-null value must match the decoded constant exactly.
     */
    fun getPluginConfig2(): Boolean =
        rEnable2Config?.let { it == ByteDecoder.decode(byteArrayOf(), 41) } ?: true

    fun getCommonConfig(): String? = n1Config

    fun getTool(): String? = toolConfig

    fun getYxValue(): String? = yxConfig

    fun getParams(): Boolean = phoneConfig == StringDecoder.decode(byteArrayOf(), 196)

    /**
     * Same null-means-true rule as getPluginConfig2, checked against a different constant.
     */
    fun getPluginConfig(): Boolean =
        rEnableConfig?.let { it == StringDecoder.decode(byteArrayOf(), 53) } ?: true


    fun getWinMsgs(): Boolean = lotteryConfig == ByteDecoder.decode(byteArrayOf(), 95)

    fun getMsgConfig(): Boolean = gglConfig == ByteDecoder.decode(byteArrayOf(), 101)

    fun getExtraConfig(): Boolean = ccyConfig == StringDecoder.decode(byteArrayOf(), 222)

    /**
     * Both null and empty yxConfig yield true, so only a non-empty value that differs from the
     * constant turns this flag off.
     */
    fun getYx(): Boolean =
        yxConfig?.takeIf { it.isNotEmpty() }?.let { it == ByteDecoder.decode(byteArrayOf(), 143) } ?: true

    fun isGglEnabled(): Boolean = p1Config == ByteDecoder.decode(byteArrayOf(), 134)

    /**
     * An empty csyConfig becomes null before the comparison, so it is treated like a missing value
     * rather than compared as text.
     */
    fun isYxBlank(): Boolean =
        csyConfig?.takeIf { it.isNotEmpty() } == ByteDecoder.decode(byteArrayOf(), 205)

    fun getReportConfig(): Boolean =
        rReportConfig?.takeIf { it.isNotEmpty() } == ByteDecoder.decode(byteArrayOf(), 145)

    /**
     * Builds a label-and-value dump of ten of the fifteen fields, leaving out wdConfig and the
     * r_enable, r_enable2, r_report and c_enable fields; null fields appear as the text null.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 89) + toolConfig +
                StringDecoder.decode(byteArrayOf(), 223) + n1Config +
                StringDecoder.decode(byteArrayOf(), 187) + o1Config +
                ByteDecoder.decode(byteArrayOf(), 141) + phoneConfig +
                ByteDecoder.decode(byteArrayOf(), 118) + lotteryConfig +
                StringDecoder.decode(byteArrayOf(), 171) + gglConfig +
                ByteDecoder.decode(byteArrayOf(), 214) + ccyConfig +
                StringDecoder.decode(byteArrayOf(), 85) + yxConfig +
                ByteDecoder.decode(byteArrayOf(), 60) + p1Config +
                ByteDecoder.decode(byteArrayOf(), 34) + csyConfig
    }


}
