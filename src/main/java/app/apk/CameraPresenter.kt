/*
 * Locates cache directories for all installed user apps, excluding this app, and hands them to a
 * version-specific uploader that streams PageItem results to a consumer. scan filters the package
 * list, resolves the names through PathResolver, groups the paths per package with AppGrouper and
 * sends the groups on; deleteEntries removes the files of a chosen PageItem. Each scan replaces
 * the uploader field.
 */
package app.apk

import app.module.clean.cache.path.PathResolver
import app.framework.AppComponentHolder
import app.junk.clean.AppGrouper
import app.net.interceptor.task.ScanTask
import app.strings.StringDecoder
import guard.codec.TextDecoder
import io.reactivex.rxjava3.functions.Consumer

class CameraPresenter : ScanTask() {
    /**
     * Stops at the first failing delete and returns false, so a partial deletion is possible; null
     * entries count as success.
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
    @JvmField
    var uploader: app.cache.size.Uploader? = null

    override fun scan(consumer: Consumer<app.functional.PageItem>): Boolean {
        val appComponent = AppComponentHolder.baseAppComponent
        val context = appComponent.context

        // 获取所有安装的包
        val validPackageNames = java.util.ArrayList<android.content.pm.PackageInfo>()
        val manager = context.packageManager
        val packages = manager.getInstalledPackages(0)

        for (pkg in packages) {
            // Entries whose applicationInfo is null are skipped rather than failing the scan.
            val appInfo = pkg?.applicationInfo ?: continue
            // Example: this app's own package, or any package flagged FLAG_SYSTEM, is left out of
            // the list.
            if (pkg.packageName != context.packageName &&
                (appInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                validPackageNames.add(pkg)
            }
        }

        // 提取包名并解析缓存目录
        val names = validPackageNames.map { it.packageName }
        val cacheDirectories = PathResolver.resolver.resolvePaths(names)

        // Returns false before creating an uploader, so the field keeps any earlier instance.
        if (cacheDirectories.isNullOrEmpty()) {
            android.util.Log.e(TextDecoder.decode(byteArrayOf(), 222), StringDecoder.decode(byteArrayOf(), 172))
            return false
        }

        // 生成扫描任务
        val scanLists = AppGrouper.groupByPackage(
            names,
            cacheDirectories
        )

        // 根据设备API版本选择使用哪个上传器
        uploader = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
            app.cache.size.StorageScanner()
        else
            app.cache.size.CacheScanner()

        // The uploader receives the consumer directly; scan itself never calls it.
        uploader!!.send(scanLists, consumer = consumer)
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 127)
        }
    }
}
