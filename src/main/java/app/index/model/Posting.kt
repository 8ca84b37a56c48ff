/*
 * An immutable index entry in which date is held as a String, timestamp as a Long, and tags may be
 * null.
 */
package app.index.model

data class Posting(
    val timestamp: Long,
    val path: String,
    val title: String,
    val author: String,
    val date: String,
    val source: String,
    val tags: String?
)
