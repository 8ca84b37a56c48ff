/*
 * Reads image rows from the platform media store into MediaItem objects, and copies a file into
 * the DCIM area before registering it there. queryImages runs a content query built from
 * getImageContentUri and getProjection, with the bucket ID as the only selection argument. It
 * hands each cursor row to readImageItem and filters what comes back. insertImage copies the
 * source file first, then inserts a row that describes the copy and asks the media scanner to scan
 * it. No method keeps state between calls.
 */
package app.media.images

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.core.util.text.isValidPath
import app.gallery.model.MediaItem
import app.storage.util.FileUtils
import java.io.File
import stringcodec.runtime.StringDecoder

class ImageMediaStore {

    fun queryImages(context: Context, bucketID: String, offsetPosition: Int, limitCount: Int): List<MediaItem> {
        val images = ArrayList<MediaItem>()

        try{

            // When the resolver returns null, the empty list is returned at once.
            val cursor = context.contentResolver.query(getImageContentUri(), getProjection(),
                StringDecoder.decode(byteArrayOf(), 35), arrayOf(bucketID), StringDecoder.decode(byteArrayOf(), 129)) ?: return images

            // use closes the cursor when the loop ends or throws.
            cursor.use {

                it.moveToFirst()
                do {
                    val newMediaItem = readImageItem(context, it)

                    if (newMediaItem != null) {
                        // An item is kept unless it contains both markers; one with only one
                        // marker, or neither, goes on to the date check.
                        if(!newMediaItem.containsMarkerB() || !newMediaItem.containsMarkerA()){
                            // dateModified is already in milliseconds here, so a row whose stored
                            // value is 0 gives 0 and is dropped.
                            if(newMediaItem.dateModified > 0L){
                                images.add(newMediaItem)
                            }
                        }
                    }


                } while (it.moveToNext())
            }

        }catch (ex: Exception){
            // Any exception, including one thrown while reading a row, is only logged, and the
            // caller gets the items collected before it.
            Log.d(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 144), app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 63) + ex.message)
        }

        return images
    }

    fun getImageContentUri(): Uri {
        // From Android Q on, the URI is built for a named volume; older versions use the fixed
        // external content URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 144))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    /**
     * Columns are looked up by name, so each one read here must be in getProjection, or
     * getColumnIndex gives -1 and the read throws, which queryImages catches. A row with no path,
     * an empty path, a negative size or a path that fails isValidPath returns null before the
     * other columns are read.
     */
    fun readImageItem(context: Context, cursor: Cursor): MediaItem? {

        val size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 106)))
        val path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 62))) ?: return null
        if (path.isEmpty() || size < 0) return null
        if (!path.isValidPath()) return null

        val id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 168)))
        val name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 67)))
        val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 240)))
        val bucketDisplayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 3)))
        val mime = cursor.getString(cursor.getColumnIndex(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 253)))
        val dateModified = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 189)))
        val cWidth = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 44)))
        val cHeight = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 105)))

        // Images without known dimensions are skipped
        if((cWidth == 0L) || (cHeight == 0L)) return null

        // The stored modification time is in seconds and is scaled to milliseconds, so 1,700
        // becomes 1,700,000.
        return  MediaItem(id, name, path, dateModified * 1000, mime, size, title, bucketDisplayName)
    }

    /**
     * Shared completion callback for scans started by insertImage; it does nothing with the
     * result.
     */
    private object ScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {

        }
    }

    /**
     * Returns true whatever the insert returns.
     */
    fun insertImage(context: Context, sourcePath: String): Boolean {

        val rootDir = (context.contentResolver)

        val savePath = File(FileUtils.getDcimPath() + StringDecoder.decode(byteArrayOf(), 253) + FileUtils.getFileName(sourcePath))
        // The copy must happen before the values are built, because savePath.length() below reads
        // the copied file's size, and File.length gives 0 for a file that does not exist.
        FileUtils.copyFile(sourcePath, savePath.absolutePath)
        // One millisecond timestamp is written to three fields, so they hold the same value.
        val nowTime = System.currentTimeMillis()

        val contentValues = ContentValues().apply {
            put(StringDecoder.decode(byteArrayOf(), 133), savePath.name)
            put(StringDecoder.decode(byteArrayOf(), 19), savePath.name)
            put(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 99))
            put(StringDecoder.decode(byteArrayOf(), 248), nowTime)
            put(StringDecoder.decode(byteArrayOf(), 105), nowTime)
            put(StringDecoder.decode(byteArrayOf(), 223), nowTime)
            put(StringDecoder.decode(byteArrayOf(), 182), 0)
            put(StringDecoder.decode(byteArrayOf(), 162), savePath.absolutePath)
            put(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 237), savePath.length())
        }
        rootDir.insert(getImageContentUri(), contentValues)
        // The scan runs asynchronously after the insert and reports to ScanListener; the empty
        // array passes no MIME types.
        MediaScannerConnection.scanFile(context, arrayOf(savePath.path), arrayOf<String>(), ScanListener)

        return  true
    }

    /**
     * Columns are added in a fixed order and returned as the array the query uses as its
     * projection.
     */
    fun getProjection(): Array<String> {
        val columns = ArrayList<String>()

        columns.add(StringDecoder.decode(byteArrayOf(), 88))
        columns.add(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 56))
        columns.add(StringDecoder.decode(byteArrayOf(), 1))
        columns.add(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 179))
        columns.add(StringDecoder.decode(byteArrayOf(), 149))
        columns.add(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 195))
        columns.add(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 213))
        columns.add(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 79))
        columns.add(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 79))
        columns.add(StringDecoder.decode(byteArrayOf(), 92))
        columns.add(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 67))
        columns.add(app.core.text.encoding.decoder.StringDecoder.decode(byteArrayOf(), 195))

        return columns.toTypedArray()
    }
}
