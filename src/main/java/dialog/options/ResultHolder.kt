/*
 * Wraps one mutable Int result that starts at 0, and compares and hashes it by that value alone;
 * it takes no constructor parameters.
 */
package dialog.options

import app.text.decode.core.ByteDecoder
import app.text.source.core.ByteTextSource
import strings.StringDecoder

class ResultHolder {
    var result: Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResultHolder &&
                result == other.result
    }

    override fun hashCode(): Int {
        // Returning the value itself gives equal holders equal hashes, so result 7 hashes to 7.
        return result
    }

    override fun toString(): String {
        // The first printed slot is always null
        val builder = StringBuilder()
            .append(StringDecoder.Companion.decode(byteArrayOf(), 77)).append(null as Any?)
            .append(ByteDecoder.Companion.decode(byteArrayOf(), 189)).append(result)
        return ByteTextSource.appendAndBuild(byteArrayOf(), 238, builder)
    }
}
