/*
 * Describes one stored item by its key, path and offset; the type, name and Uri can still be set
 * after construction.
 */
package app.functional

import android.net.Uri

data class ContainerItem(
    val key: Long = 0,
    val path: String = "",
    val offset: Long = 0,
    var mimeType: String = "",
    var fileName: String = "",
    var uri: Uri? = null
)
