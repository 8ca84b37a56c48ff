package app.base.format

/**
 * A byte count as a number and a unit (B, KB, MB, GB, TB), 1024 to the step, the number with one decimal.
 */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun step(size: Long): Int {
        var value = size.coerceAtLeast(0L).toDouble()
        var index = 0
        while (value >= 1024 && index < UNITS.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    /** The number part, e.g. "12.5" for 12.5 MB. */
    @JvmStatic
    fun getSizeValue(size: Long): String {
        val index = step(size)
        if (index == 0) {
            return size.coerceAtLeast(0L).toString()
        }
        var value = size.toDouble()
        repeat(index) { value /= 1024 }
        return String.format(java.util.Locale.US, "%.1f", value)
    }

    /** The unit part, e.g. "MB". */
    @JvmStatic
    fun getSizeUnit(size: Long): String = UNITS[step(size)]

    /** Number and unit together, e.g. "12.5MB". */
    @JvmStatic
    fun format(size: Long): String = getSizeValue(size) + getSizeUnit(size)
}
