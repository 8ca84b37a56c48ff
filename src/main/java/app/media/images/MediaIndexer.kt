/*
 * Turns media-store cursor rows into MediaItem objects and publishes a video file into the shared
 * video collection. insertVideo first copies the source into the DCIM location. It then inserts a
 * row describing the copy at the URI that contentUri picks, and finally asks the media scanner to
 * index the copied path. The scanner's callback ignores the result, so the caller never waits for
 * the scan.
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
import app.gallery.model.MediaItem
import app.storage.util.FileUtils
import app.util.text.codec.core.StringCipher
import strings.codec.StringDecoder
import java.io.File

open class MediaIndexer {

    /**
     * One shared no-op callback is reused by every scan request, and nothing is notified when a
     * scan completes.
     */
    object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {}
    }

    /**
     * Reads eight columns from the cursor's current row, which the caller must have positioned.
     * The cursor is neither moved nor closed.
     */
    open fun buildVideoInfo(context: Context, cursor: Cursor): MediaItem {

        val id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 240)))
        val name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 171)))
        val path = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 168)))
        val mimeType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 75)))
        val title = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 152)))
        val bucketId= cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 24)))
        val date = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 75)))
        val size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 80)))

        return MediaItem(id, name, path, date, bucketId, size, mimeType, title)
    }

    /**
     * Returns true whenever it reaches the end. A failed copy or insert shows up only as an
     * exception, and a null insert result is only logged.
     */
    open fun insertVideo(context: Context, path: String): Boolean {
        val contentResolver = context.contentResolver

        val referenceFile = File(FileUtils.getDcimPath() + StringDecoder.decode(byteArrayOf(), 224) + FileUtils.getFileName(path))
        val destination = referenceFile.absolutePath

        // The copy must finish before the values are built, because the stored size is read from
        // the destination file's length.
        FileUtils.copyFile(path, destination)

        val currentTime = System.currentTimeMillis()

        val contentValues = ContentValues()
        contentValues.put(StringCipher.decode(byteArrayOf(), 143), referenceFile.name)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 247), referenceFile.name)
        contentValues.put(StringCipher.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 224))
        contentValues.put(StringCipher.decode(byteArrayOf(), 171), currentTime)
        contentValues.put(StringCipher.decode(byteArrayOf(), 150), currentTime)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 165), currentTime)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 162), referenceFile.absolutePath)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 136), referenceFile.length())

        val uri = contentResolver.insert(contentUri, contentValues)
        // Kotlin's toString on a null Uri yields the text null, so a rejected insert still
        // produces a log line.
        Log.d(StringCipher.decode(byteArrayOf(), 93), StringCipher.decode(byteArrayOf(), 18) + uri.toString())

        // Scans the copied path, not the source path, so the indexed entry matches the inserted
        // row.
        MediaScannerConnection.scanFile(context, arrayOf(referenceFile.path), arrayOf(), ScanCompletedListener)

        return true
    }

    /**
     * Computed on each read. From Android Q the collection is looked up by volume name, while
     * older releases use the fixed external URI.
     */
    val contentUri: Uri get() {

        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(StringCipher.decode(byteArrayOf(), 238))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        return contentUri
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 31)
        }
    }
}
