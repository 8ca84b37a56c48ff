/*
 * Measures how much storage each package's records occupy under external storage and reports one
 * PageItem per package. send walks the map package by package. It resolves each record to a
 * relative path, sizes the file or directory found there, and collects an event for every positive
 * size. It then loads the app icon and hands one summary to the consumer. The inherited finished
 * and running flags decide whether a scan is skipped or stopped.
 */
package app.cache.size

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import app.framework.AppComponentHolder
import app.books.model.BookRecord
import app.functional.MediaEntry
import app.functional.PageItem
import app.storage.util.FileManager
import app.junk.clean.record.path.RecordPaths
import app.protect.strings.codec.ByteDecoder.StringDecoder
import guard.StringDecoder.TextDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class CacheScanner : Uploader() {

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 144)
        }
    }

    override fun send(record: Map<String, List<BookRecord>>, mode: Int, consumer: Consumer<PageItem>) {
        // A set finished flag turns this call into a no-op once: the flag is cleared and nothing
        // is scanned or reported.
        if (finished.get()) {
            finished.set(false)
            return
        }
        running.set(true)
        val basePath = FileManager.getExternalStoragePath()
        if (basePath.isEmpty()) {
            Log.e(TextDecoder.decode(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 222))
            return
        }
        for (entry in record) {
            val pkg = entry.key
            val items = entry.value
            // Checked only before each package, so clearing running stops the scan between
            // packages, while a package already started is still sized and reported.
            if (!running.get()) { return }
            var sizeSum = 0L
            val events = mutableListOf<MediaEntry>()
            var author = ""
            for (item in items) {
                // Keeps the first non-null, non-empty author among the package's records.
                if (author.isEmpty()) {
                    author = item.author ?: ""
                }
                val innerPath = RecordPaths.pathOf(item)
                if (!innerPath.isNullOrEmpty()) {
                    val target = File(basePath, innerPath)
                    if (target.exists()) {
                        var size = 0L
                        size = if (target.isDirectory) {
                            FileManager.getDirSize(target)
                        } else if (target.exists() && target.isFile) {
                            target.length()
                        } else {
                            0L
                        }
                        // Zero-size targets are dropped, so a 4096-byte directory plus an empty
                        // file give one event and a sizeSum of 4096.
                        if (size > 0) {
                            events.add(createEvent(pkg, item, target.path, size, mode, null))
                            sizeSum += size
                        }
                    }
                }
            }
            val appContext = AppComponentHolder.baseAppComponent.appContext()
            var icon: Drawable? = null
            try {
                icon = appContext.packageManager.getPackageInfo(pkg, 0)
                    .applicationInfo?.loadIcon(appContext.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                icon = null
            }
            // Called for every package, even one with no sized paths, in which case sizeSum is 0
            // and events is empty; an uninstalled package gets a null icon.
            consumer.accept(PageItem(null, author, pkg, icon, sizeSum, null, events, mode))
        }
    }
}
