/*
 * Groups stateless file helpers: deleting a path or a whole directory tree, checking whether a
 * path names an existing file or an openable content URI, choosing a cache directory, and hashing
 * a string to lowercase hex. The String-to-File conversion feeds both the string overload of
 * delete and the existence check, so null or empty paths are turned away before any I/O.
 * Directories are deleted bottom-up, because a directory must be empty before it can be removed.
 */
package app.storage.util

import android.content.Context
import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtil {

    fun delete(filePath: String?): Boolean {
        return delete(filePath.toFile())
    }

    /**
     * Returns false for null, and true when nothing exists at the path. It returns false when
     * something exists that is neither a file nor a directory, and otherwise returns the result of
     * the actual delete.
     */
    fun delete(file: File?): Boolean {
        if (file == null)
            return false

        if (file.isDirectory)
            return deleteRecursive(file)
        if (file.exists() && !file.isFile) return false
        return if (file.exists() && file.isFile) file.delete() else true
    }

    fun deleteRecursive(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }

        // listFiles gives null on an I/O error, so no children are visited and the final delete
        // alone decides the result.
        val files: Array<File>? = file.listFiles()
        if (files?.isEmpty() == true) {
            return file.delete()
        }
        // Stops at the first child that cannot be removed, which leaves the tree partly deleted.
        files?.forEach {
            if (it.isFile) {
                if (!it.delete()) return false
            } else if (it.isDirectory) {
                if (!deleteRecursive(it)) return false
            }
        }
        return file.delete()
    }

    fun String?.toFile(): File? = if (this != null && isNotEmpty()) File(this) else null

    /**
     * Checks the path as a plain file or, on API 29 and later, as a content URI.
     */
    inline fun isAssetExists(context: Context, path: String): Boolean {
        val file = path.toFile() ?: return false
        if (file.exists()) return true
        // The path is parsed as a URI and opened only to prove that it resolves. Only
        // FileNotFoundException becomes false; any other exception reaches the caller.
        if (Build.VERSION.SDK_INT >= 29) {
            val descriptor = try {
                context.contentResolver.openAssetFileDescriptor(
                    Uri.parse(path),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 217)
                )
            } catch (e: FileNotFoundException) {
                null
            } ?: return false
            try {
                descriptor.close()
            } catch (e: IOException) {
                // the descriptor was opened, so the path exists either way
            }
            return true
        }
        return false
    }

    fun getCacheDirectory(context: Context): File =
        context.externalCacheDir ?: context.cacheDir

    fun md5(string: String): String {
        if (string.isEmpty()) {
            return string
        }
        try {
            val md5 = MessageDigest.getInstance(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 55))
            val bytes = md5.digest(string.toByteArray())
            val sb = StringBuffer()
            for (b in bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff". A byte
                // of 10 gives the one-digit "a", which gets a prefix from the same helper before
                // it is appended.
                val i = b.toInt() and 0xff
                var hexString = Integer.toHexString(i)
                if (hexString.length == 1) {
                    hexString = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 7) + hexString
                }
                sb.append(hexString)
            }
            return sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // This is reached only after a caught exception, so a failed digest returns the input
        // unchanged, just like the empty-string case.
        return string
    }
}
