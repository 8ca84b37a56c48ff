package app.functional

import android.net.Uri

/** A file found on storage: its date, path, size as [offset], type (extension) and name, and its document uri. */
data class RemoteFile(
    var lastModified: Long = 0L,
    var path: String? = null,
    var offset: Long = 0L,
    var mimeType: String? = null,
    var fileName: String? = null,
    var uri: Uri? = null
) {
    val key: String
        get() = lastModified.toString()
}
