/*
 * Holds a scheme and a path plus freely settable string fields, and maps the scheme to an integer
 * kind that matchesKind compares against.
 */
package app.transition.model

import app.util.codec.ByteStringDecoder
import app.util.text.StringDecoder

@Suppress("LocalVariableName")
class ChannelConfig(val scheme: String, val path: String) {

    var title = ""
    var body = ""
    var header = ""
    var query = ""
    var fragment = ""
    var userInfo = ""
    var defaultValue = ByteStringDecoder.decode(byteArrayOf(), 25)

    /**
     * Returns 1 or 2 when scheme equals one of two decoded constants, and 0 for any other scheme.
     */
    fun getKind(): Int {
        return when (scheme) {
            StringDecoder.decode(byteArrayOf(), 213) -> 1
            StringDecoder.decode(byteArrayOf(), 39) -> 2
            else -> 0
        }
    }

    fun matchesKind(kind: Int): Boolean {
        return getKind() == kind
    }
}
