package app.data

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Process
import android.os.storage.StorageManager

/** Installed-app figures the system hands out. */
object AppInfoUtils {

    /** Cache bytes of the app [packageName]; null when the system doesn't tell (no usage-stats access). */
    fun getCacheSize(context: Context, packageName: String): Long? {
        return try {
            val stats = context.getSystemService(StorageStatsManager::class.java) ?: return null
            stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle()).cacheBytes
        } catch (e: Exception) {
            null
        }
    }
}
