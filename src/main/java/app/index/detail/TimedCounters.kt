/*
 * Holds mutable counters stamped with their creation time, with a default capacity of 50.
 */
package app.index.detail

import java.util.Date

data class TimedCounters(
    val timestampMillis: Long = Date().time,
    val capacity: Int = 50,
    var level: Int = 0,
    var bonus: Int = 0,
    var extra: Int = 0
)
