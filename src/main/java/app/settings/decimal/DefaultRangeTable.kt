/*
 * Maps a current value to a reward multiplier and to an index into six fixed ranges. Lower values
 * get larger multipliers and, through the index, larger ranges.
 */
package app.settings.decimal

import kotlin.random.Random

class DefaultRangeTable : RangeTable {
    override fun rollMultiplier(currentValue: Float): Int {
        // Branches are checked in order, so a shared boundary such as 40 falls into the earlier
        // band (7..15). Values below 0 or above 90 fall through to 1.
        when (currentValue) {
            in 0f..40f -> return (7..15).random(Random)
            in 40f..50f -> return (3..7).random(Random)
            in 50f..60f -> return (2..5).random(Random)
            in 60f..70f -> return (2..3).random(Random)
            in 70f..80f -> return 2
            in 80f..90f -> return (1..2).random(Random)
        }

        return 1
    }

    override fun indexForValue(currentValue: Float): Int {
        when (currentValue) {
            in 0f..40f -> return 0
            in 40f..50f -> return 1
            in 50f..60f -> return 2
            in 60f..70f -> return 3
            in 70f..80f -> return 4
            in 80f..90f -> return 5
        }

        // Values outside 0..90 fall back to the last index, 5.
        return 5
    }

    override fun getRanges(): List<IntRange> {
        return arrayListOf(
            400..600,
            300..400,
            200..300,
            100..200,
            30..50,
            10..25
        )
    }
}
