/*
 * Finds cache files of every installed non-system app except this one and deletes what the user
 * picks. scan lists those packages, asks PathResolver for their cache directories, groups the
 * directories per package with AppGrouper, then passes the groups to an uploader chosen by Android
 * version, which reports PageItem results to the consumer. deleteEntries removes the files listed
 * in one such PageItem. The uploader field keeps the instance made by the latest scan.
 */
package app.apk

import app.framework.AppComponentHolder
import app.net.interceptor.task.ScanTask
import app.strings.StringDecoder
import guard.codec.TextDecoder
import io.reactivex.rxjava3.functions.Consumer

class AppState : ScanTask() {
    /**
     * Deletes each entry path in order; the first exception returns false, leaving earlier files
     * deleted and later ones untouched, while a null entries list returns true.
     */
    override fun deleteEntries(page: app.functional.PageItem): Boolean {
        return try {
            page.entries?.forEach { entry ->
                app.storage.util.FileManager.delete(entry.path)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Stays null until a scan gets past the empty-directory check, then is replaced on every scan.
     */
    @JvmField
    var uploader: app.cache.size.Uploader? = null

    override fun scan(consumer: Consumer<app.functional.PageItem>): Boolean {
        val appComponent = AppComponentHolder.baseAppComponent
        val context = appComponent.context

        // 获取所有安装的包
        val installedPackages = java.util.ArrayList<android.content.pm.PackageInfo>()
        val manager = context.packageManager
        val packages = manager.getInstalledPackages(0)

        for (pkg in packages) {
            // Packages without applicationInfo are skipped, since their flags cannot be checked.
            val appInfo = pkg?.applicationInfo ?: continue
            // Keeps only user-installed apps other than this one; a package with FLAG_SYSTEM set
            // is dropped.
            if (pkg.packageName != context.packageName &&
                (appInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                installedPackages.add(pkg)
            }
        }

        android.util.Log.i(TextDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 175) + installedPackages.size)

        // 提取包名列表
        val packageNames = installedPackages.map { it.packageName }

        // 使用 PathResolver 查找缓存路径
        val cacheDirectories = app.module.clean.cache.path.PathResolver.resolver.resolvePaths(packageNames)
        android.util.Log.i(TextDecoder.decode(byteArrayOf(), 51), TextDecoder.decode(byteArrayOf(), 5) + cacheDirectories?.size)

        // With no directories the consumer is never called and nothing is grouped.
        if (cacheDirectories.isNullOrEmpty()) {
            android.util.Log.e(TextDecoder.decode(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 168))
            return false
        }

        // 生成扫描任务
        val scanLists = app.junk.clean.AppGrouper.groupByPackage(
            packageNames,
            cacheDirectories
        )

        // 根据设备API版本选择使用哪个上传器
        uploader = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
            app.cache.size.StorageScanner()
        else
            app.cache.size.CacheScanner()

        // scan reports true once send returns, whatever the consumer later receives.
        uploader!!.send(scanLists, consumer = consumer)
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 166)
        }
    }
}
