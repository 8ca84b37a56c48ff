/*
 * Builds the one-entry parameter maps sent with update events; the init block runs its decode
 * calls once, on first use of the object.
 */
package app.config.online

import app.text.TextDecoder
import app.util.StringDecoder

object ConfigParamsUtil {  // 配置参数工具类
    init {
        TextDecoder.decode(byteArrayOf(),165)
        StringDecoder.decode(byteArrayOf(),34)
        TextDecoder.decode(byteArrayOf(),187)
        TextDecoder.decode(byteArrayOf(),129)
        StringDecoder.decode(byteArrayOf(),236)
        TextDecoder.decode(byteArrayOf(),32)
        StringDecoder.decode(byteArrayOf(),64)
    }

    /**
     * Returns a read-only map holding statusValue under a key decoded on every call.
     */
    fun makeParamMap(statusValue: String): Map<String, String> {
        return mapOf(TextDecoder.decode(byteArrayOf(),45) to statusValue)  // 创建参数映射
    }
}
