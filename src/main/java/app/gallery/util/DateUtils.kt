/*
 * Counts the whole days elapsed since a millisecond timestamp, rounding up.
 */
package app.gallery.util

import kotlin.math.ceil

object DateUtils {

    fun daysSince(timestamp: Long?): Int {
        if (timestamp == null) {
            return 0
        }

        // For example, 36 hours ago is 1.5 days, and ceil turns that into 2.
        val days = (System.currentTimeMillis() - timestamp).toDouble() / (1000f * 60 * 60 * 24)
        return ceil(days).toInt()
    }

}
