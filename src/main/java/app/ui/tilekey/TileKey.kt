/*
 * Pairs a string key with an optional renderer and a mutable owner callback.
 */
package app.ui.tilekey

import ads.nativead.host.HostCallback
import ads.nativead.renderer.NativeAdRenderer
import app.strings.calls.core.DecodingCalls
import lib.text.ByteTextSource

data class TileKey(
    val key: String,
    val value: NativeAdRenderer?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and the component functions ignore it.
     */
    var owner: HostCallback? = null
    /**
     * Puts decoded fragments around key and value, then lets finishString produce the result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteTextSource.decode(byteArrayOf(), 29)).append(key)
            .append(ByteTextSource.decode(byteArrayOf(), 236)).append(value)
        return DecodingCalls.finishString(byteArrayOf(), 166, builder)
    }
}
