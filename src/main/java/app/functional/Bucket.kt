/*
 * Pairs a weight, which defaults to 100, with an optional section of page items.
 */
package app.functional

data class Bucket(
    var weight: Int = 100,
    var section: Section? = null
)
