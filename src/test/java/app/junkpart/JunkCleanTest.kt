package app.junkpart

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.common.nav.route.store.RouterHolder
import app.container.FragmentContainerActivity
import app.functional.MediaEntry
import app.functional.PageItem
import app.junk.scenes.JunkViewModel
import app.start.startWorkManager
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {

    @Before
    fun setUp() = startWorkManager()

    private fun plant(name: String, size: Int): File {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "junk").apply { mkdirs() }
        return File(dir, name).apply { writeBytes(ByteArray(size)) }
    }

    private fun entry(file: File, name: String, type: Int) =
        MediaEntry(name = name, priority = type, path = file.path, offset = file.length())

    private fun RecyclerView.laidOut(): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The junk detail page lists the scanned junk by kind with each group's size; unchecking a group takes it
     * off the total, opening a group shows its kinds, and clean hands the checked files to the junk clean scene.
     */
    @Test
    fun junkDetailListsGroupsAndHandsCheckedFilesToTheCleanScene() {
        val cacheA = entry(plant("a.tmp", 10), "cache", 1)
        val cacheB = entry(plant("b.tmp", 20), "cache", 1)
        val apk = entry(plant("c.apk", 5), "apk", 4)
        val pages = mutableListOf(
            PageItem(type = 1, caption = "cache", size = 30, entries = mutableListOf(cacheA, cacheB)),
            PageItem(type = 4, caption = "apk", size = 5, entries = mutableListOf(apk)),
        )
        // the page's argument key is hidden (""); the container takes its page under "Contain:Fragment"
        RouterHolder.instance = RouterHolder(mapOf("Contain:Fragment" to JunkDetailFragment(), "" to pages))
        val host = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        val list = host.findViewById<RecyclerView>(app.lib.scenes.R.id.recycler_view)!!.laidOut()
        val cleanButton = host.findViewById<TextView>(app.lib.scenes.R.id.clean_button)!!

        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("30B", list.row(0).findViewById<TextView>(app.cleaner.main.R.id.tv_date)!!.text.toString())
        assertEquals("5B", list.row(1).findViewById<TextView>(app.cleaner.main.R.id.tv_date)!!.text.toString())
        assertEquals("35B", cleanButton.text.toString())

        list.row(1).findViewById<View>(app.cleaner.main.R.id.item_check_iv)!!.performClick()
        list.laidOut()
        assertEquals("30B", cleanButton.text.toString())

        list.row(0).performClick()
        list.laidOut()
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("30B", list.row(1).findViewById<TextView>(app.cleanup.R.id.size_text)!!.text.toString())

        cleanButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(cacheA, cacheB), RouterHolder.instance!!.get(""))
    }

    /** The junk clean scene's steps delete the handed junk kind by kind (cache, residue, other) and show its total. */
    @Test
    fun junkSceneStepsDeleteTheHandedJunk() {
        val cache = plant("cache.tmp", 10)
        val residue = plant("residue.tmp", 20)
        val other = plant("other.log", 7)
        val apk = plant("kept.apk", 5)
        val model = JunkViewModel()
        model.items = listOf(entry(cache, "", 1), entry(residue, "", 4), entry(other, "", 0), entry(apk, "", 6))
        assertEquals(42L, model.totalLiveData.value)

        val steps = model.buildSections().items!!
        assertEquals(3, steps.size)
        runBlocking { steps.forEach { assertTrue(it.action()) } }
        assertFalse(cache.exists())
        assertFalse(residue.exists())
        assertFalse(other.exists())
        assertTrue(apk.exists())
    }
}
