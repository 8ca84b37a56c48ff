/*
 * A stateless value type whose type is always 0. Every MineMenuInfo equals every other one and all
 * of them share one hash code, so any two instances act as the same key in hash-based collections.
 */
package app.cleanup.classify.key

import java.util.Objects
import app.common.text.util.TextBuilderUtil

class MineMenuInfo {
    val type: Int get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MineMenuInfo) {
            return false
        }
        Objects.requireNonNull(other)
        return true
    }

    override fun hashCode(): Int {
        // The expression always folds to 0. That keeps hashCode consistent with equals, which
        // accepts any other MineMenuInfo.
        return ((0 * 31 + 0) * 31 + 0) * 31 + 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        TextBuilderUtil.appendInt(byteArrayOf(), 222, builder, 0)
        TextBuilderUtil.appendValue(byteArrayOf(), 98, builder, null)
        TextBuilderUtil.appendEntry(byteArrayOf(), 184, builder, null)
        TextBuilderUtil.appendEntry(byteArrayOf(), 41, builder, null)
        return TextBuilderUtil.finish(byteArrayOf(), 136, builder)
    }
}
