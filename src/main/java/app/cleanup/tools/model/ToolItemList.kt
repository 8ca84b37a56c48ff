/*
 * Wraps a nullable mutable list of tool items with value equality. Two wrappers are equal when
 * their lists are equal, and a null list hashes to 0.
 */
package app.cleanup.tools.model

class ToolItemList(@JvmField var items: MutableList<ToolItem>?) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ToolItemList && items == other.items
    }

    override fun hashCode(): Int {
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 186)).append(items)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 120, builder)
    }

}
