/*
 * Holds a key, a value and a count.
 */
package app.api.clean

data class CleanDbItem(
    var key: String? = null,
    var value: String? = null,
    var count: Int = 0,
)
