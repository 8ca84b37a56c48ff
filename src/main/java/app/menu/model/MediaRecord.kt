/*
 * Describes one media item: key and title may be null, url and mimeType cannot.
 */
package app.menu.model

data class MediaRecord(
    val key: String?,
    val title: String?,
    val timestamp: Long,
    val url: String,
    val mimeType: String
)
