// Stand-in for the app's string decoder (hidden strings): decoders return the given bytes as text and decode nothing.
@file:Suppress("UNUSED_PARAMETER")

package app.encoding

import java.nio.charset.Charset

object CrossAppEncoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, target: ByteArray, charset: Charset): String = String(target, charset)
}
