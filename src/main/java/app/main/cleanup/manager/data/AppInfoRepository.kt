package app.main.cleanup.manager.data

import android.content.Context
import android.content.pm.ApplicationInfo
import app.data.AppInfo
import app.data.AppInfoUtils
import java.io.File

/** The installed apps, read from the PackageManager and kept by package name. */
object AppInfoRepository {

    val config: MutableMap<String, AppInfo> = LinkedHashMap()

    @Synchronized
    fun load(context: Context) {
        val pm = context.packageManager
        val loaded = LinkedHashMap<String, AppInfo>()
        for (pkg in pm.getInstalledPackages(0)) {
            val app = pkg.applicationInfo ?: continue
            val path = app.sourceDir ?: ""
            loaded[pkg.packageName] = AppInfo(
                app.loadLabel(pm).toString(),
                pkg.packageName,
                app.loadIcon(pm),
                pkg.versionName ?: "",
                if (path.isEmpty()) 0L else File(path).length(),
                AppInfoUtils.getCacheSize(context, pkg.packageName) ?: 0L,
                pkg.lastUpdateTime,
                path,
                app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                null
            )
        }
        config.clear()
        config.putAll(loaded)
    }
}
