package app.functional

import android.net.Uri

/**
 * One file a scan found (name, MIME type, key, size as [offset], path, content uri), with the
 * object it came from in [tag]. The media (image/video) pages read [offset] as the file's date and [length] as its size.
 */
data class MediaEntry(
    var tag: Any? = null,
    var type: Int = 0,
    var priority: Int = 100,
    var name: String? = null,
    var mimeType: String? = null,
    var key: String? = null,
    var offset: Long = 0L,
    var path: String? = null,
    var extra: Any? = null,
    var length: Int = 0,
    var uri: Uri? = null,
    var date: Long = 0L
)
