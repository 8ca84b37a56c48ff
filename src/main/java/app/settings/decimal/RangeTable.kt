/*
 * Turns a current value into a multiplier and an index into getRanges.
 */
package app.settings.decimal

interface RangeTable {

    fun rollMultiplier(currentValue: Float): Int

    fun indexForValue(currentValue: Float): Int

    fun getRanges(): List<IntRange>
}
