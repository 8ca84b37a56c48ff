/*
 * Small file helpers: a byte copy between paths, name extraction from a path, and the public DCIM
 * and app picture storage locations.
 */
package app.storage.util

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.max

object FileUtils {

    fun copyFile(srcPath: String, destPath: String): Boolean {
        try {
            val file = File(srcPath)
            // A missing, non-regular or unreadable source returns false before the destination is
            // opened.
            if (!file.exists() || !file.isFile || !file.canRead()) {
                return false
            }
            val fosfrom = FileInputStream(srcPath)
            val fosto = FileOutputStream(destPath)
            val bt = ByteArray(1024)
            var c: Int
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((fosfrom.read(bt).also { c = it }) != -1) {
                fosto.write(bt, 0, c)
            }
            fosfrom.close()
            fosto.flush()
            fosto.close()
        } catch (ex: Exception) {
            // Any exception, such as an unwritable destination, is logged at debug level and gives
            // false.
            Log.d(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 206),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 90) + ex.message
            )
            return false
        }
        return true
    }

    fun getFileName(path: String): String {
        // Takes the text after the last slash or backslash, so "a/b\c.jpg" gives "c.jpg"; with
        // neither present, max is -1 and the whole path is returned.
        return path.substring(max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
    }

    fun getDcimPath(): String {
        val dcim = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        return dcim.absolutePath
    }

    /** Where pictures taken in the app go: its folder in the first media dir, else its files dir. */
    fun getStorageDir(context: Context): File {
        val dir = context.externalMediaDirs.firstOrNull()?.let { File(it, context.packageName).apply { mkdirs() } }
        // filesDir is also used when the media folder could not be created.
        return if (dir != null && dir.exists()) dir else context.filesDir
    }
}
