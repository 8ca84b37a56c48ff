/*
 * Reads memory and process state from the system ActivityManager, which every helper gets through
 * getActivityManager from the application held by AppComponentHolder. getInstalledUserApps narrows
 * the package list to apps that are not system, updated-system or stopped and are not this app.
 * killBackgroundApps then asks the system to kill background processes for each of those packages.
 * The object keeps no state between calls.
 */
package app.support

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.framework.AppComponentHolder

object ActivityLayoutUtils {

    fun getActivityManager(): ActivityManager {
        val context = AppComponentHolder.baseAppComponent.application()
        return context.getSystemService(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 187)) as ActivityManager
    }

    fun getUsedMemoryPercent(): Long {
        val activityManager = getActivityManager()
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        val totalMem = memInfo.totalMem
        val availableMem = memInfo.availMem
        // The used share is (total minus available) divided by total, then truncated: a total of
        // 4000 MB with 1000 MB available gives 75.
        return ((totalMem - availableMem).toFloat() / totalMem * 100.0f).toLong()
    }

    fun killBackgroundApps(): Int {
        // Returns how many packages were targeted, or 3 when the app list is null or any step
        // throws.
        return try {
            val activityManager = getActivityManager()
            val userApps = getInstalledUserApps()
            userApps?.let {
                for (app in it) {
                    activityManager.killBackgroundProcesses(app.packageName)
                }
                userApps.size
            } ?: 3
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    fun isAppInForeground(): Boolean {
        val context = AppComponentHolder.baseAppComponent.application()
        val activityManager = getActivityManager()
        // This list can be null, and then the method falls through to false.
        val runningProcesses = activityManager.runningAppProcesses
        if (runningProcesses != null) {
            for (processInfo in runningProcesses) {
                // Both conditions must hold: foreground importance, and a process name equal to
                // this app's main process name.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.processName == context.applicationInfo.processName
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun getInstalledUserApps(): List<PackageInfo>? {
        val context = AppComponentHolder.baseAppComponent
        context.application().packageManager?.let { pm ->
            val apps = pm.getInstalledPackages(0)
            val appList = mutableListOf<PackageInfo>()
            for (app in apps) {
                // Packages with no applicationInfo are skipped by the continue.
                val flags = app.applicationInfo?.flags ?: continue
                // Leaves out system, updated system and stopped apps as well as this app itself
                if ((flags and ApplicationInfo.FLAG_SYSTEM) == 0
                    && (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (flags and ApplicationInfo.FLAG_STOPPED) == 0
                    && app.packageName != AppComponentHolder.baseAppComponent.application().packageName) {
                    appList.add(app)
                }
            }
            return appList
        }
        // Null only when packageManager is null; otherwise the result is a list that may be empty.
        return null
    }
}
