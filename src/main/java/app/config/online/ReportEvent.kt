/*
 * A Gson-mapped event record with four fields. Helpers parse actType as a number, compare each
 * counter field with a fixed decoded value, and build a labelled text form.
 */
package app.config.online

import app.security.builder.codec.core.BuilderDecoder
import app.security.strings.codec.core.TextDecoder
import com.google.gson.annotations.SerializedName
import text.codec.StringCodec

/**
 * 上报事件数据类
 *
 * 字段说明：
 * - atCtr：可选，String类型
 * - atTime：Long类型
 * - reportCtr：可选，String类型
 * - actType：String类型，可按数字解析
 */
data class ReportEvent(
    @SerializedName("atCtr")
    val atCounter: String? = StringCodec.decode(byteArrayOf(), 254),
    
    @SerializedName("atTime")
    val atTime: Long = 0L,
    
    @SerializedName("reportCtr")
    val reportCounter: String? = TextDecoder.decode(byteArrayOf(), 242),
    
    @SerializedName("actType")
    val actionType: String = StringCodec.decode(byteArrayOf(), 193)
) {
    /**
     * 获取 actType 的数字值
     * 如果解析失败，返回 0
     */
    fun getActionTypeAsInt(): Int {
        // toIntOrNull gives null for non-numeric text, and the elvis turns that into 0; for
        // example "12" gives 12 and "1a" gives 0.
        return try {
            actionType.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        }
    }
    
    /**
     * 检查 reportCtr 是否为启用值
     */
    fun isReportCounterEnabled(): Boolean {
        // The == operator compares nullable strings, so a null reportCounter is checked without
        // throwing.
        return reportCounter == StringCodec.decode(byteArrayOf(), 71)
    }
    
    /**
     * 检查 atCtr 是否为启用值
     */
    fun isAtCounterEnabled(): Boolean {
        return atCounter == TextDecoder.decode(byteArrayOf(), 155)
    }
    
    /**
     * Replaces the generated data-class toString with labelled fields in this order: atCounter,
     * atTime, reportCounter, actionType.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 226)).append(atCounter)
            .append(StringCodec.decode(byteArrayOf(), 188))
            .append(atTime)
            .append(StringCodec.decode(byteArrayOf(), 219)).append(reportCounter)
            .append(TextDecoder.decode(byteArrayOf(), 221)).append(actionType)
        // BuilderDecoder adds a final piece to the builder and returns the finished string, so
        // builder.toString() is not the result.
        return BuilderDecoder.appendAndBuild(byteArrayOf(83), 122, builder)
    }
}
