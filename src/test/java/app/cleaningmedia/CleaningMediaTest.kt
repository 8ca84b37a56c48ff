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
}
