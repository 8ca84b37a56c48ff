/*
 * Holds a count, key, value and a timestamp, all with defaults.
 */
package app.api.clean

data class CleanDbParams(
    var count: Int = 0,
    var key: String? = null,
    var value: String? = null,
    var timestamp: Long = 0L,
)
