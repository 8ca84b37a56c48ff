package app.storage2

import android.net.Uri

/** A folder found in the granted storage tree, with the total [length] of the files under it. */
data class StorageItem(
    val path: String,
    val title: String?,
    val lastModified: Long,
    val mimeType: String?,
    val uri: Uri?,
    var length: Long = 0L
)
