/*
 * A mutable major/minor pair whose millis default is read from the wall clock at each
 * construction.
 */
package app.index.detail

data class Checkpoint(
    var major: Int = 0,
    var minor: Int = 0,
    var millis: Long = System.currentTimeMillis()
)
