/*
 * Builds the signed parameter string for a config request from device info plus four extra pairs,
 * then runs the fetch on the IO dispatcher.
 */
package app.config.online

import app.proxy.cache.AppProxy
import app.config.sdk.core.PageLoader
import app.guard.env.RuntimeFlags
import app.util.text.codec.impl.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import runtime.strings.StringCodec

internal suspend fun requestConfig() {
    // The value of the first extra pair depends on PageLoader.check(), and each branch decodes its
    // own constant.
    val env = if (PageLoader.check()) StringCodec.decode(byteArrayOf(), 161) else StringDecoder.decode(byteArrayOf(), 80)
    val requestParams = collectDeviceInfo().apply {
        // each byte is restored by XOR with the byte before it
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no byte before it, so it is XORed with a fixed key instead, and the
        // guard keeps index 0 from being read on an empty array.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 192).toByte()
        add(String(bytes, Charsets.UTF_8) to env)
        add(StringDecoder.decode(byteArrayOf(), 146) to AppProxy.config.sdkVersion)
        add(StringCodec.decode(byteArrayOf(), 81) to AppProxy.config.appSecret)
        add(
            StringDecoder.decode(byteArrayOf(), 176) to if (RuntimeFlags.isDebugEnabled()) {
                StringDecoder.decode(byteArrayOf(), 188)
            } else {
                StringDecoder.decode(byteArrayOf(), 155)
            }
        )
    }
    // fetchConfigCoroutine receives the signed string wrapped in a Ref.ObjectRef rather than as a
    // plain String.
    val requestRef = Ref.ObjectRef<String>()
    requestRef.element = signParams(requestParams)

    withContext(Dispatchers.IO) {
        fetchConfigCoroutine(requestRef)
    }
}
