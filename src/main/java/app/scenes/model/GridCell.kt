/*
 * A row and column pair with value equality, so cells at the same position match as set members or
 * map keys.
 */
package app.scenes.model

class GridCell(val row: Int, val column: Int) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 219)).append(row)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 80)).append(column)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 203, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridCell) return false

        if (row != other.row) return false
        if (column != other.column) return false

        return true
    }

    override fun hashCode(): Int {
        var result = row
        // The hash is 31 * row + column, so GridCell(2, 3) gives 65; GridCell(1, 34) also gives
        // 65, but equals still tells the two apart.
        result = 31 * result + column
        return result
    }
}
