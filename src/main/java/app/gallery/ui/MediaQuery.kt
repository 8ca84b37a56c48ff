/*
 * Queries the platform content resolver for media rows and turns each row into a MediaItem, with
 * one method for images and one for videos. Each method can restrict the query to a path or fetch
 * everything, reads rows through a helper, and filters them by markers and size. The two methods
 * apply opposite marker rules. Query or read failures are only logged, and whatever was collected
 * before the failure is returned. A single shared instance is created lazily on first access,
 * without synchronization.
 */
package app.gallery.ui

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import app.core.text.codec.decode.StringDecoder as TextDecoder
import app.gallery.model.MediaItem
import app.media.images.ImageInfoReader
import app.media.images.ImageMediaStore
import app.media.images.MediaIndexer
import app.media.images.VideoInfoReader
import kotlin.LazyThreadSafetyMode
import runtime.text.StringDecoder

internal class MediaQuery {

    /**
     * Supplies the image content URI and projection, and reads one MediaItem from each row, for
     * queryItems.
     */
    var imageResolver = ImageMediaStore()
    /**
     * Supplies the video content URI and builds a MediaItem from each row, for queryItemsAsync.
     */
    var videoHelper = MediaIndexer()
    var typeFilter = ImageInfoReader()
    var entityMapper = VideoInfoReader()

    /**
     * Returns image items for path, or for all rows when path is the MIN_VALUE text, in the
     * decoded sort order.
     */
    fun queryItems(context: Context, path: String, offset: Int, limit: Int): List<MediaItem> {
        val resolver = imageResolver
        val list: MutableList<MediaItem> = ArrayList()
        val uri: Uri = resolver.getImageContentUri()
        val projection = resolver.getProjection()
        // Integer.MIN_VALUE as text means no selection at all
        val where: String? = if (path == Int.MIN_VALUE.toString()) null else TextDecoder.decode(byteArrayOf(), 160)
        // Selection and argument are set or cleared by the same test, so a non-null selection
        // always gets path as its only argument.
        val selectionArgs: Array<String>? = if (path == Int.MIN_VALUE.toString()) null else arrayOf(path)
        val sortOrder = TextDecoder.decode(byteArrayOf(), 187)

        try {
            val cursor: Cursor? = context.applicationContext.contentResolver.query(uri, projection, where, selectionArgs, sortOrder)
            cursor?.run {
                while (moveToNext()) {
                    val item = resolver.readImageItem(context, this)
                    // A row is kept only if it was read, does not carry both markers at once, and
                    // has a positive size. A null size counts as 0, so it is dropped. For example,
                    // markerA alone with size 10 is kept, while both markers, or size 0, is
                    // skipped.
                    if (item != null && !(item.containsMarkerB() && item.containsMarkerA()) && (item.size ?: 0L) > 0L) {
                        list.add(item)
                    }
                }
                close()
            }
        } catch (e: Exception) {
            // Reaching here skips the rest of the cursor, and the list built so far is still
            // returned.
            Log.d(TextDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 69) + e.message)
        }

        return list
    }

    /**
     * Runs synchronously like queryItems, but over video rows with its own fixed column list.
     */
    fun queryItemsAsync(context: Context, path: String, offset: Int, limit: Int): List<MediaItem> {
        val helper = videoHelper
        val list: MutableList<MediaItem> = ArrayList<MediaItem>()
        val contentResolver = context.applicationContext.contentResolver
        // Integer.MIN_VALUE as text means no selection at all
        val where = if (path == Int.MIN_VALUE.toString()) null else StringDecoder.decode(byteArrayOf(), 64)
        val selectionArgs = if (path == Int.MIN_VALUE.toString()) null else arrayOf(path)
        val projection = arrayOf(
            TextDecoder.decode(byteArrayOf(), 100),
            StringDecoder.decode(byteArrayOf(), 228),
            StringDecoder.decode(byteArrayOf(), 104),
            TextDecoder.decode(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 247),
            StringDecoder.decode(byteArrayOf(), 253),
            TextDecoder.decode(byteArrayOf(), 203),
            TextDecoder.decode(byteArrayOf(), 66),
            TextDecoder.decode(byteArrayOf(), 210)
        )
        val sortOrder = StringDecoder.decode(byteArrayOf(), 220)
        val uri = helper.contentUri
        try {
            contentResolver.query(uri, projection, where, selectionArgs, sortOrder)
                ?.use {
                    it.moveToFirst()
                    do {
                        val videoItem = helper.buildVideoInfo(context, it)
                        // This is the reverse of the image rule: a video is kept when it carries
                        // at least one marker and has a positive size.
                        if ((videoItem.containsMarkerB() || videoItem.containsMarkerA()) && (videoItem.size ?: 0L) > 0L) {
                            list.add(videoItem)
                        }

                    } while (it.moveToNext())
                    if (!it.isClosed) {
                        it.close()
                    }
                }

        } catch (e: Exception) {
            Log.d(TextDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 70) + e.message)
        }
        return list
    }

    companion object {
        /**
         * All callers share this one instance. With NONE, the first access is not guarded against
         * concurrent threads.
         */
        val instance: MediaQuery by lazy(LazyThreadSafetyMode.NONE) { MediaQuery() }
    }
}
