package app.cleaningmedia

import app.cooldown.viewmodel.CoolDownViewModel
import app.functional.MediaEntry
import app.selection.SelectionRepository
import app.start.startWorkManager
import app.storage.util.FileManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import android.net.Uri
import android.os.Looper
import app.functional.Bucket
import app.functional.PageItem
import app.junk.clean.DocumentDeleter
import app.junk.clean.AppGrouper
import app.books.model.BookRecord
import app.junk.clean.ScanExecutor
import app.net.interceptor.task.ScanTask
import app.apk.ApkItemLoader
import app.storage.scan.DocumentTreeScanner
import app.storage.scan.RecentAppsLoader
import io.reactivex.rxjava3.functions.Consumer
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleaningMediaTest {

    @Before
    fun setUp() = startWorkManager()

    /** The cooling scene starts from a figure of 24 to 48 and its three steps bring it to 95, 90 and 85 percent. */
    @Test
    fun coolingSceneLowersTheFigureInThreeSteps() {
        val model = CoolDownViewModel()
        val start = model.progress.value!!
        assertTrue(start in 24..48)
        val steps = model.getTaskData().items!!
        assertEquals(3, steps.size)
        val seen = steps.map { step ->
            runBlocking { assertTrue(step.action()) }
            model.progress.value!!
        }
        assertEquals(listOf((start * 0.95f).toInt(), (start * 0.90f).toInt(), (start * 0.85f).toInt()), seen)
    }

    /** The selection store toggles one entry, merges a list without repeats and publishes each change. */
    @Test
    fun selectionStoreTogglesAndMerges() {
        val store = SelectionRepository.instance
        store.clear()
        val a = MediaEntry(path = "/a", offset = 1)
        val b = MediaEntry(path = "/b", offset = 2)
        store.toggle(a)
        assertEquals(listOf(a), store.liveItems.value)
        store.addAll(listOf(a, b), false)
        assertEquals(listOf(a, b), store.liveItems.value)
        store.toggle(a)
        assertEquals(listOf(b), store.liveItems.value)
        store.remove(b)
        assertTrue(store.liveItems.value!!.isEmpty())
    }

    /** The file manager sums a folder's files at every depth and deletes the folder with what it holds. */
    @Test
    fun fileManagerSizesAndDeletesFolders() {
        val root = File(RuntimeEnvironment.getApplication().cacheDir, "junk")
        File(root, "deep/er").mkdirs()
        File(root, "a.tmp").writeBytes(ByteArray(10))
        File(root, "deep/er/b.tmp").writeBytes(ByteArray(32))
        assertEquals(42L, FileManager.getDirSize(root))
        assertEquals(0L, FileManager.getDirSize(File(root, "a.tmp")))

        assertTrue(FileManager.delete(root.path))
        assertFalse(root.exists())
        assertFalse(FileManager.delete(null as String?))
    }

    /** Lists one folder's files as one page, as the storage scanners do. */
    private class FolderScan(private val dir: File) : ScanTask() {
        override fun scan(consumer: Consumer<PageItem>): Boolean {
            val entries = dir.listFiles()!!.sortedBy { it.name }
                .map { MediaEntry(name = it.name, offset = it.length(), path = it.path) }.toMutableList()
            consumer.accept(PageItem(name = dir.name, size = entries.sumOf { it.offset }, entries = entries))
            return true
        }

        override fun deleteEntries(page: PageItem) = true
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The junk scan runs each scanner, totals the pages it found and ends on status 102; cleaning the
     * chosen entries deletes their files, takes them off the page and reports the freed size.
     */
    @Test
    fun junkScanTotalsPagesAndCleanDeletesTheChosenFiles() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "scan").apply { mkdirs() }
        File(dir, "a.log").writeBytes(ByteArray(10))
        File(dir, "b.log").writeBytes(ByteArray(20))
        var freed = -1L
        val deleter = DocumentDeleter(DocumentDeleter.Builder().setItems(listOf(FolderScan(dir))).apply {
            listener = object : DocumentDeleter.Listener {
                override fun onResult(totalSize: Long, entries: List<MediaEntry>) { freed = totalSize }
            }
        })
        ScanExecutor.instance.execute(deleter)
        idleUntil { deleter.pageDataState.value?.weight == 102 }
        val section = deleter.pageDataState.value!!.section!!
        assertEquals(30L, section.offset)
        val page = section.items!!.single()
        assertEquals(listOf("a.log", "b.log"), page.entries!!.map { it.name })

        ScanExecutor.instance.clean(deleter, listOf(page.entries!![0]))
        idleUntil { freed >= 0 }
        assertEquals(10L, freed)
        assertFalse(File(dir, "a.log").exists())
        assertTrue(File(dir, "b.log").exists())
        assertEquals(105, deleter.pageDataState.value!!.weight)
        assertEquals(20L, section.offset)
        assertEquals(listOf("b.log"), page.entries!!.map { it.name })
        assertEquals(20L, page.size)
    }

    /** With no scanners the scan stops on status 103; an entry with a content uri is deleted through its provider. */
    @Test
    fun junkScanWithoutScannersStopsAndUriEntriesGoThroughTheProvider() {
        val deleter = DocumentDeleter(DocumentDeleter.Builder())
        var last: Bucket? = null
        deleter.pending.observeForever { last = it }
        ScanExecutor.instance.execute(deleter)
        idleUntil { last?.weight == 103 }
        assertEquals(103, last?.weight)

        val file = File(RuntimeEnvironment.getApplication().cacheDir, "kept.tmp").apply { writeBytes(ByteArray(4)) }
        assertFalse(deleter.deleteItem(MediaEntry(path = file.path, uri = Uri.parse("content://none/document/1"))))
        assertTrue(file.exists())
        assertTrue(deleter.deleteItem(MediaEntry(path = file.path)))
        assertFalse(file.exists())
    }

    /**
     * The cache scan groups its path records by package: each group starts with a record of the app's
     * sub-folder, a record of that very folder is not repeated, and a package without records gets its header alone.
     */
    @Test
    fun cacheRecordsAreGroupedByPackage() {
        fun record(pkg: String, path: String?) = BookRecord(0L, pkg, "app", 1, 0, "", path, "", 1)
        val sub = app.storage.util.FileManager.getSubDirPath("com.a")
        val groups = AppGrouper.groupByPackage(
            listOf("com.a", "com.c"),
            listOf(record("com.a", "/sd/a/cache"), record("com.a", sub), record("com.b", "/sd/b"))
        )
        assertEquals(listOf("com.a", "com.b", "com.c"), groups.keys.toList())
        assertEquals(listOf(sub, "/sd/a/cache"), groups["com.a"]!!.map { it.publisher })
        assertEquals(2, groups["com.b"]!!.size)
        assertEquals(1, groups["com.c"]!!.size)
        assertEquals("com.c", groups["com.c"]!![0].title)
    }

    /**
     * The app's own scanners run through the engine: the recent-images scanner reports its one page (empty here,
     * as the store holds no images), the APK and storage-tree scanners report none, and the scan ends on 102.
     */
    @Test
    fun appScannersRunThroughTheJunkScan() {
        val deleter = DocumentDeleter(
            DocumentDeleter.Builder().setItems(listOf(RecentAppsLoader(), ApkItemLoader(), DocumentTreeScanner()))
        )
        ScanExecutor.instance.execute(deleter)
        idleUntil { deleter.pageDataState.value?.weight == 102 }
        val section = deleter.pageDataState.value!!.section!!
        assertEquals(1, section.items!!.size)
        assertEquals(0L, section.offset)
        assertTrue(section.items!![0].entries!!.isEmpty())
    }

    /** The scenes' form of the scan hands the growing result to a callback, page by page, and publishes it when done. */
    @Test
    fun junkScanHandsEachPageToTheCallback() {
        val a = File(RuntimeEnvironment.getApplication().cacheDir, "a").apply { mkdirs(); File(this, "x").writeBytes(ByteArray(5)) }
        val b = File(RuntimeEnvironment.getApplication().cacheDir, "b").apply { mkdirs(); File(this, "y").writeBytes(ByteArray(7)) }
        val deleter = DocumentDeleter(DocumentDeleter.Builder().setItems(listOf(FolderScan(a), FolderScan(b))))
        val totals = ArrayList<Long>()
        runBlocking { ScanExecutor.instance.scan(deleter) { section -> totals.add(section.offset) } }
        assertEquals(listOf(5L, 12L), totals)
        idleUntil { deleter.pageDataState.value != null }
        assertEquals(listOf("a", "b"), deleter.pageDataState.value!!.section!!.items!!.map { it.name })
    }
}
