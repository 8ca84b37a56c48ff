package app.data

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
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

    /** When the app [packageName] was last used (0 when not in the past year); null when the system doesn't tell. */
    fun getLastUsedTime(context: Context, packageName: String): Long? {
        return try {
            val usage = context.getSystemService(UsageStatsManager::class.java) ?: return null
            val now = System.currentTimeMillis()
            val stats = usage.queryAndAggregateUsageStats(now - 365L * 24 * 60 * 60 * 1000, now)
            stats[packageName]?.lastTimeUsed ?: 0L
        } catch (e: Exception) {
            null
        }
    }
}
