/*
 * Runs a fixed sequence of decode calls on TextDecoder and StringDecoder once and keeps none of
 * their results. Each call passes an empty byte array and an integer. The two decoders are
 * interleaved in a set order, and some integers repeat, such as 202 and 216 with StringDecoder.
 */
package app.cache.config

import app.security.text.codec.impl.StringDecoder
import shield.text.TextDecoder

/**
 * 类加载时依次解码一组加密字符串，结果不保留
 */
object Defaults {
    /**
     * Kotlin runs this block once, when Defaults is first accessed, so any side effect of these
     * calls happens before that first use completes.
     */
    init {
        TextDecoder.decode(byteArrayOf(), 207)
        TextDecoder.decode(byteArrayOf(), 71)
        StringDecoder.decode(byteArrayOf(), 202)
        TextDecoder.decode(byteArrayOf(), 223)
        TextDecoder.decode(byteArrayOf(), 177)
        StringDecoder.decode(byteArrayOf(), 71)
        StringDecoder.decode(byteArrayOf(), 192)
        StringDecoder.decode(byteArrayOf(), 216)
        StringDecoder.decode(byteArrayOf(), 39)
        StringDecoder.decode(byteArrayOf(), 25)
        TextDecoder.decode(byteArrayOf(), 230)
        TextDecoder.decode(byteArrayOf(), 134)
        StringDecoder.decode(byteArrayOf(), 90)
        TextDecoder.decode(byteArrayOf(), 96)
        TextDecoder.decode(byteArrayOf(), 195)
        TextDecoder.decode(byteArrayOf(), 224)
        StringDecoder.decode(byteArrayOf(), 216)
        StringDecoder.decode(byteArrayOf(), 65)
        TextDecoder.decode(byteArrayOf(), 252)
        StringDecoder.decode(byteArrayOf(), 141)
        TextDecoder.decode(byteArrayOf(), 164)
        TextDecoder.decode(byteArrayOf(), 53)
        StringDecoder.decode(byteArrayOf(), 202)
        StringDecoder.decode(byteArrayOf(), 80)
        StringDecoder.decode(byteArrayOf(), 196)
        TextDecoder.decode(byteArrayOf(), 91)
        TextDecoder.decode(byteArrayOf(), 83)
        TextDecoder.decode(byteArrayOf(), 236)
        StringDecoder.decode(byteArrayOf(), 176)
    }
}
