/*
 * Scans the media store for files matching a fixed query and turns each row whose path is a
 * readable package archive into a PageItem describing that app. scan reads caption, path and size
 * per row and hands them to buildItem, which returns null to skip a row; accepted items go
 * straight to the consumer in cursor order. Each item carries one MediaEntry holding the archive
 * path, so deleteEntries can later delete that same file.
 */
package app.apk

import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import app.framework.AppComponentHolder
import app.functional.MediaEntry
import app.functional.PageItem
import app.net.interceptor.task.ScanTask
import app.storage.util.FileManager
import app.support.text.codec.impl.StringDecoder
import guard.strings.StringCipher
import io.reactivex.rxjava3.functions.Consumer

class ApkItemLoader : ScanTask() {
    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 6)
        }
    }

    /**
     * Deletes each entry's path in list order; the first exception stops the loop and yields
     * false, leaving later files in place, while a null entries list counts as success.
     */
    override fun deleteEntries(item: PageItem): Boolean {
        return try {
            item.entries?.let { list ->
                for (v in list) {
                    FileManager.delete(v.path)
                }
            }
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Returns null, so scan skips the row, when size is zero or negative or when the path cannot
     * be read as a package archive.
     */
    fun buildItem(caption: String, size: Long, path: String): PageItem? {
        if (size <= 0) {
            Log.d(StringDecoder.decode(byteArrayOf(), 195), StringCipher.decode(byteArrayOf(), 63))
            return null
        }
        val c = AppComponentHolder.baseAppComponent.context

        val file = FileManager.toFile(path)
        // Only existing regular files are parsed; a missing path or a directory gives null without
        // calling the package manager, and a parse exception is printed and also gives null.
        val apkInfo = if (file != null && file.exists() && file.isFile) {
            try {
                c.packageManager?.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (apkInfo == null) {
            Log.d(StringDecoder.decode(byteArrayOf(), 84), StringCipher.decode(byteArrayOf(), 208))
            return null
        }
        
        // The subtitle is "v", then versionName, a space, and one of two texts chosen by whether
        // the package is installed and enabled here; versionName 2.3 gives "v2.3 " plus that text,
        // and a null versionName is appended as "null".
        val subTitle = buildString {
            append("v")
            append(apkInfo.versionName)
            append(" ")
            // Whether the package is enabled on this device; false when it cannot be looked up.
            val enabled = try {
                AppComponentHolder.baseAppComponent.context.packageManager
                    .getApplicationInfo(apkInfo.packageName, 0).enabled
            } catch (_: Exception) {
                false
            }
            append(
                if (enabled) StringCipher.decode(byteArrayOf(), 180)
                else StringCipher.decode(byteArrayOf(), 30)
            )
        }
        // The item holds exactly one entry, whose offset carries the archive size and whose name
        // is the subtitle built above.
        val entries = ArrayList<MediaEntry>().apply {
            add(
                MediaEntry(
                    type = 0,
                    priority = 6,
                    key = StringCipher.decode(byteArrayOf(), 237),
                    name = subTitle,
                    offset = size,
                    path = path,
                )
            )
        }

        // The icon comes from the archive's own ApplicationInfo; a null applicationInfo or a
        // NameNotFoundException leaves the item without an icon.
        val icon = apkInfo.applicationInfo?.run {
            try {
                loadIcon(c.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        return PageItem(5, caption, apkInfo.packageName, icon, size, entries = entries)
    }

    /**
     * Queries the Files collection and finds the name, path and size columns by name;
     * getColumnIndexOrThrow throws if any is absent, which ends in the catch below.
     */
    override fun scan(consumer: Consumer<PageItem>): Boolean {
        var cursor: Cursor? = null
        try {
            val columns = arrayOf<String>()

            val selection = StringCipher.decode(byteArrayOf(), 211)
            val selectionArgs = arrayOf<String>()

            cursor = AppComponentHolder.baseAppComponent.context.contentResolver.query(
                MediaStore.Files.getContentUri(StringDecoder.decode(byteArrayOf(), 13)),
                columns,
                selection,
                selectionArgs,
                null
            )

            // A null cursor means the query gave no result set, so the consumer is never called
            // and the scan reports false.
            if (cursor == null) {
                Log.i(StringCipher.decode(byteArrayOf(), 169), StringCipher.decode(byteArrayOf(), 210))
                return false
            } else {
                val captionColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 107))
                val dataColumn =
                    cursor.getColumnIndexOrThrow(StringCipher.decode(byteArrayOf(), 145))
                val sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 240))
                // Iterate through the returned Cursor.
                while (cursor.moveToNext()) {
                    val caption = cursor.getString(captionColumn)
                    val data: String = cursor.getString(dataColumn)
                    val size = cursor.getLong(sizeColumn)
                    Log.i(
                        StringCipher.decode(byteArrayOf(), 237),
                        StringCipher.decode(byteArrayOf(), 118) + caption +
                            StringCipher.decode(byteArrayOf(), 87) + data +
                            StringDecoder.decode(byteArrayOf(), 147) + size
                    )

                    // Rows that buildItem rejects are dropped silently; every other row reaches
                    // the consumer at once, before the next row is read.
                    buildItem(caption, size, data)?.let {
                        consumer.accept(it)
                    }

                }
                return true
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by the consumer, ends the scan early yet still
            // returns true; items already passed on stay delivered.
            e.printStackTrace()
            return true
        } finally {
            // Runs on every exit, including the early returns, so the cursor is closed whether the
            // loop finished or threw.
            cursor?.close()
        }

    }
}
