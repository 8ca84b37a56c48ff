/*
 * Collects APK files from external storage and builds one AppInfo record for each. scanApkFiles
 * takes the storage root when it is mounted and walks it depth-first through collectApkFiles.
 * ApkFileFilter accepts every directory and only files with the suffix, so the walk descends the
 * whole tree. For each file, the APK's ApplicationInfo from ApkInfoReader supplies the label, icon
 * and package name. The file itself supplies the path, last-modified time, raw size and formatted
 * size. Records come back in traversal order.
 */
package app.scan

import android.content.Context
import android.os.Environment
import app.framework.AppComponentHolder
import app.base.lib.core.tools.network.ApkInfoReader
import app.base.format.SizeFormatter
import app.support.LogUtils
import app.catalog.store.entries.AppInfo
import app.util.text.codec.common.StringCipher
import java.io.File
import java.io.FileFilter
import strings.encoded.StringDecoder

object ApkScanner {
    fun scanApkFiles(): List<AppInfo> {
        val apkFiles = mutableListOf<File>()
        val sdcardDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
        // The walk starts at the storage root with a case-insensitive suffix filter.
        collectApkFiles(apkFiles, File(sdcardDir), ApkFileFilter(StringCipher.decode(byteArrayOf(), 185)))
        // Sized to the number of files found; each file yields one record even when its package
        // info cannot be read.
        val appInfos = ArrayList<AppInfo>(apkFiles.size)
        for (file in apkFiles) {
            val name = StringDecoder.decode(byteArrayOf(), 222)
            val path = file.path
            LogUtils.logError(StringDecoder.decode(byteArrayOf(), 240), name + path)
            val apkPath = file.path
            val context = AppComponentHolder.baseAppComponent.application
            // A null ApplicationInfo leaves the label empty.
            val appInfo = ApkInfoReader.getApkInfo(context, apkPath)
            var appName = ""
            if (appInfo != null) {
                appName = context.packageManager.getApplicationLabel(appInfo).toString()
            }
            val context2 = AppComponentHolder.baseAppComponent.application
            // Each field does its own lookup on the same path; a null result gives a null icon or
            // an empty package name.
            val appInfo2 = ApkInfoReader.getApkInfo(context2, apkPath)
            val icon = if (appInfo2 != null) {
                context2.packageManager.getApplicationIcon(appInfo2)
            } else {
                null
            }
            val context3 = AppComponentHolder.baseAppComponent.application
            val appInfo3 = ApkInfoReader.getApkInfo(context3, apkPath)
            val packageName = if (appInfo3 != null) {
                appInfo3.packageName ?: ""
            } else {
                ""
            }
            // length is the raw byte count, and fileSize is the same value formatted for display.
            val length = file.length()
            val fileSize = SizeFormatter.format(file.length())
            val appInfo4 = AppInfo(
                appName,
                packageName,
                apkPath,
                file.lastModified(),
                icon,
                length,
                fileSize
            )
            appInfos.add(appInfo4)
        }
        return appInfos
    }

    /**
     * A file argument is added directly, while a directory is listed through the filter and each
     * entry is recursed into. Null or missing paths add nothing, and a null listFiles result, such
     * as from an unreadable directory, is skipped.
     */
    private fun collectApkFiles(result: MutableList<File>, dir: File?, filter: FileFilter) {
        if (dir != null && dir.exists()) {
            if (dir.isFile) {
                result.add(dir)
                return
            }
            val files = dir.listFiles(filter)
            if (files != null) {
                for (file in files) {
                    collectApkFiles(result, file, filter)
                }
            }
        }
    }

    private class ApkFileFilter(private val suffix: String) : FileFilter {
        override fun accept(pathname: File?): Boolean {
            pathname ?: return false
            // Directories must pass so that recursion can descend; names that differ from the
            // suffix only in letter case still match.
            if (pathname.isDirectory || pathname.name.endsWith(suffix, ignoreCase = true)) {
                return true
            }
            return false
        }
    }

    fun delete(context: Context, apkPath: String) {
        // Intentionally left empty.
    }

}
