/*
 * Scans the cache directories of one name passed in as path and reports them through a consumer.
 * scan turns path into a one-element list, resolves it with PathResolver, groups the result with
 * AppGrouper and sends it to an uploader picked by Android version; deleteEntries removes the
 * files of a reported PageItem.
 */
package app.apk

import app.net.interceptor.task.ScanTask
import app.strings.StringDecoder
import guard.codec.TextDecoder
import io.reactivex.rxjava3.functions.Consumer

class CameraThread(path: String, extra: String) : ScanTask() {
    @JvmField
    var uploader: app.cache.size.Uploader? = null
    /**
     * Read when scan runs, so a value assigned after construction is the one scanned.
     */
    @JvmField
    var path: String? = path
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

    override fun scan(consumer: Consumer<app.functional.PageItem>): Boolean {
        // A null or empty path ends the scan before any lookup, and the consumer gets nothing.
        if (path.isNullOrEmpty()) {
            return false
        }
        val names = listOf(path!!)

        // 使用 PathResolver 查找缓存路径
        val cacheDirectories = app.module.clean.cache.path.PathResolver.resolver.resolvePaths(names)

        android.util.Log.i(StringDecoder.decode(byteArrayOf(), 195) + path, TextDecoder.decode(byteArrayOf(), 182) + cacheDirectories?.size)

        if (cacheDirectories.isNullOrEmpty()) {
            android.util.Log.e(StringDecoder.decode(byteArrayOf(), 42) + path, TextDecoder.decode(byteArrayOf(), 161))
            // Unlike the empty-path case, the consumer receives one blank PageItem with zero size
            // and null entries before false is returned.
            consumer.accept(app.functional.PageItem(name = "", caption = "", icon = null, size = 0L, entries = null))
            return false
        }

        // Group into scanning lists
        val scanLists = app.junk.clean.AppGrouper.groupByPackage(
            names,
            cacheDirectories
        )

        // Android 11+ 使用 StorageScanner，否则使用 CacheScanner
        uploader = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            app.cache.size.StorageScanner()
        } else {
            app.cache.size.CacheScanner()
        }

        uploader!!.send(scanLists, consumer = consumer)
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 27)
        }
    }
}
