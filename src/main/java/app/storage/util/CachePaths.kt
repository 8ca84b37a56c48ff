/*
 * Builds per-package directory paths under the root that FileManager.getCacheRootPath returns, and
 * creates each directory on disk before returning its path. Both methods read the root and add the
 * package name only when the root is non-empty. They pass the builder through the external
 * helpers, call mkdirs when the directory is missing, and return the helper's result.
 */
package app.storage.util

import java.io.File

/**
 * 应用目录路径帮助类。
 *
 * 提供 [getCacheDir] 与 [getFilesDir]，自动创建不存在的目录；
 * 外部存储不可用时根路径为空。
 */
object CachePaths {

    init {
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 97)
    }

    @JvmStatic
    fun getCacheDir(): String {
        val fileManager = FileManager
        val packageName = AppHolder.application.packageName
        val rootPath = fileManager.getCacheRootPath()
        // When the root is empty, the package name is skipped and dirPath is the empty string.
        val dirPath = if (rootPath.length > 0) {
            val builder = StringBuilder(rootPath).append(File.separatorChar)
                .append(packageName).append(File.separatorChar)
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 174, builder)
        } else {
            ""
        }
        val filesParent = File(dirPath)
        // The result of mkdirs is ignored, so a failed creation still returns the path.
        if (!filesParent.exists()) {
            filesParent.mkdirs()
        }
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 60, StringBuilder(dirPath))
    }

    @JvmStatic
    fun getFilesDir(): String {
        val fileManager = FileManager
        val packageName = AppHolder.application.packageName
        val rootPath = fileManager.getCacheRootPath()
        // Unlike getCacheDir, no trailing separator is added after the package name here.
        val builder = StringBuilder(if (rootPath.length > 0)
            StringBuilder(rootPath).append(File.separatorChar).append(packageName).toString() else "")
        val dirPath = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 231, builder)
        val filesParent = File(dirPath)
        if (!filesParent.exists()) {
            filesParent.mkdirs()
        }
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 153, StringBuilder(dirPath))
    }
}
