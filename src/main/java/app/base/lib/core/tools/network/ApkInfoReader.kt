package app.base.lib.core.tools.network

import android.content.Context
import android.content.pm.ApplicationInfo

object ApkInfoReader {
    /** The application info of an APK file (pointed at the file, so its label and icon load), or null if it can't be read. */
    fun getApkInfo(context: Context, apkPath: String): ApplicationInfo? {
        return try {
            val info = context.packageManager.getPackageArchiveInfo(apkPath, 0)?.applicationInfo ?: return null
            info.sourceDir = apkPath
            info.publicSourceDir = apkPath
            info
        } catch (e: Exception) {
            null
        }
    }
}
