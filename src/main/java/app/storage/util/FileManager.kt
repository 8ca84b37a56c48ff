/*
 * Stateless path helpers: case-insensitive suffix checks, path building from the external storage
 * root, recursive size and deletion. getCacheRootPath returns an empty string whenever
 * getExternalStoragePath does, and CachePaths builds on that result. The delete overloads go
 * through toFile, and delete(File?) hands directories to deleteRecursively.
 */
package app.storage.util

import android.os.Environment
import java.io.File

object FileManager {

    /**
     * Null or empty input gives null, which delete(File?) turns into false.
     */
    fun toFile(s: String?): File? {
        return if (s != null && s.length > 0) File(s) else null
    }

    /**
     * The true argument makes each endsWith ignore case, and any single matching suffix is enough.
     */
    fun isDocument(path: String): Boolean {
        return path.endsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 111), true)
                || path.endsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 60), true)
                || path.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 0), true)
                || path.endsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 133), true)
                || path.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 38), true)
                || path.endsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 105), true)
                || path.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 187), true)
                || path.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 15), true)
                || path.endsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 203), true)
    }

    fun isApk(path: String): Boolean {
        return path.endsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 124), true)
    }

    fun isZip(path: String): Boolean {
        return path.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 127), true)
    }

    fun isAudio(path: String): Boolean {
        return path.endsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 189), true)
                || path.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 53), true)
                || path.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 207), true)
                || path.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 25), true)
    }

    fun isMediaFile(s: String): Boolean {
        return s.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 76), true)
                || s.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 144), true)
                || s.endsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 99), true)
                || s.endsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 221), true)
    }

    fun getSubDirPath(childFolder: String): String {
        val builder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 193))
            .append(File.separatorChar)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 130))
            .append(File.separatorChar)
            .append(childFolder)
            .append(File.separatorChar)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 236, builder)
    }

    /**
     * A missing path or a plain file gives 0. Subdirectories are summed recursively, so a 10-byte
     * file plus a subfolder holding a 5-byte file gives 15.
     */
    fun getDirSize(dir: File): Long {
        if (!dir.exists() || !dir.isDirectory) {
            return 0
        }
        var dirSize: Long = 0
        val files: Array<File>? = dir.listFiles()
        // listFiles returns null on an I/O error, and that case counts as an empty directory.
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isDirectory) {
                    dirSize += getDirSize(file)
                } else {
                    dirSize += file.length()
                }
            }
        }
        return dirSize
    }

    fun getCacheRootPath(): String {
        val root = getExternalStoragePath()
        // With no external storage, the empty root passes straight through, and CachePaths checks
        // for it.
        return if (root.isNotEmpty()) {
            val builder = StringBuilder(root).append(File.separatorChar)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196))
                .append(File.separatorChar)
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 186, builder)
        } else {
            ""
        }
    }

    fun getExternalStoragePath(): String {
        // Any storage state other than the one this constant compares against gives an empty
        // string.
        return if (Environment.getExternalStorageState() ==
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 253)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    /**
     * A missing path counts as success, and a plain file returns false. Callers wanting to remove
     * files should use delete.
     */
    fun deleteRecursively(file: File): Boolean{
        if (!file.exists()){
            return true
        }
        if (!file.isDirectory){
            return false
        }
        val flist = file.listFiles()
        if (flist == null || flist.isEmpty()){
            return file.delete()
        }
        // Deletion stops at the first failure, so children already removed stay gone. The
        // directory itself is deleted last because File.delete fails on a non-empty directory.
        for (f in flist) {
            // Entries that are neither file nor directory are skipped, which leaves the final
            // file.delete to fail.
            if (f.isFile){
                if (!f.delete()){
                    return false
                }
            }else if (f.isDirectory){
                if (!deleteRecursively(f)){
                    return false
                }
            }
        }
        return file.delete()
    }

    /**
     * Null gives false and a nonexistent path gives true. An existing entry that is neither file
     * nor directory gives false.
     */
    fun delete(file: File?): Boolean{
        if (file == null){
            return false
        }
        if (file.isDirectory){
            return deleteRecursively(file)
        }
        if (file.exists()){
            if (file.isFile){
                return file.delete()
            }else{
                return false
            }
        }
        return true
    }

    fun delete(path: String?): Boolean{
        return delete(toFile(path))
    }
}
