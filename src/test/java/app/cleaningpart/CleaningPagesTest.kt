package app.cleaningpart

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import app.cleanup.AppManagerSpinnerActivity
import app.cleanup.popup.TabDropdownView
import app.start.startWorkManager
import android.os.Bundle
import app.cleanup.sort.MediaCleanFragment
import app.cleanup.classify.key.MineMenuItem
import app.cleanup.classify.key.MineMenuList
import app.store.StoreHolder
import app.cleanup.sort.CleanDocumentFragment
import app.cleanup.sort.DocumentSortFragment
import java.io.File
import app.cleanup.viewmodel.SortViewModel
import app.functional.MediaEntry
import app.functional.PageItem
import app.selection.SelectionRepository
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dialog.options.NamedToggle
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleaningPagesTest {

    @Before
    fun setUp() = startWorkManager()

    /** The spinner screen offers five choices; touching the spinner hides it and gaining focus shows it again. */
    @Test
    fun spinnerActivityOffersFiveChoices() {
        // as on a phone, the screen is in touch mode, where the spinner takes no focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = Robolectric.buildActivity(AppManagerSpinnerActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(app.cleanup.R.id.spinner1)!!
        assertEquals(5, spinner.adapter.count)
        shadowOf(spinner).onTouchListener.onTouch(spinner, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.INVISIBLE, spinner.visibility)
        spinner.onFocusChangeListener.onFocusChange(spinner, true)
        assertEquals(View.VISIBLE, spinner.visibility)
    }

    /** The sort dropdown shows its title and options; picking one marks only it, runs its action and closes the popup. */
    @Test
    fun sortDropdownPicksOneOption() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked = ""
        val options = listOf(
            NamedToggle("large", true) { picked = "large" },
            NamedToggle("small", false) { picked = "small" },
        )
        val tab = TabDropdownView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(tab) })
        tab.setupWithTabLayout(TabDropdownView.TabGroup("size", options))
        assertEquals("size", tab.title!!.text.toString())

        tab.showPopup()
        val popup = tab.popupWindow!!
        assertTrue(popup.isShowing)
        val list = popup.recyclerView!!
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 400, 800)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("small", picked)
        assertFalse(options[0].flag)
        assertTrue(options[1].flag)
        assertEquals("small", popup.title)
        assertFalse(popup.isShowing)
    }

    private fun showMediaGrid(entries: List<MediaEntry>): Pair<AppCompatActivity, MediaCleanFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity, SortViewModel.Factory()).get(SortViewModel::class.java).selection =
            PageItem(entries = entries)
        SelectionRepository.instance.clear()
        val host = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(host)
        // newInstance puts the sort ids, the header flag and the mode under hidden keys, which are all ""
        // here, so the last one (the mode) would stand alone; the page reads its sort ids from that key
        val fragment = MediaCleanFragment().apply { arguments = Bundle().apply { putIntegerArrayList("", arrayListOf(1)) } }
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /** The media grid lists the page's files newest first; select-all takes them all and shows the count, a second tap clears it. */
    @Test
    fun mediaGridListsNewestFirstAndSelectsAll() {
        val now = System.currentTimeMillis()
        val recent = MediaEntry(path = "/sdcard/DCIM/a.jpg", offset = now - 60_000L, length = 1024)
        val old = MediaEntry(path = "/sdcard/DCIM/b.jpg", offset = now - 40L * 24 * 3600 * 1000, length = 2048)
        val (_, fragment) = showMediaGrid(listOf(old, recent))

        val list = fragment.binding.rvMedia
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf(recent, old), fragment.items)
        assertEquals(View.VISIBLE, fragment.binding.contentLayout.visibility)

        fragment.binding.btnSelectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(recent, old), SelectionRepository.instance.selectedItems.toSet())
        assertTrue(fragment.selectMode)
        assertEquals("2\u5f20", fragment.binding.selectedCountText.text.toString())

        fragment.binding.btnSelectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SelectionRepository.instance.selectedItems.isEmpty())
        assertFalse(fragment.selectMode)
    }

    /** With no files the media grid shows its empty view instead of the list. */
    @Test
    fun mediaGridShowsEmptyViewWithoutFiles() {
        val (_, fragment) = showMediaGrid(emptyList())
        assertEquals(View.VISIBLE, fragment.binding.emptyLayout.visibility)
        assertEquals(View.GONE, fragment.binding.contentLayout.visibility)
        assertEquals(View.GONE, fragment.binding.rvMedia.visibility)
    }

    private fun showDocumentList(entries: List<MediaEntry>, sortIds: ArrayList<Int>): Pair<AppCompatActivity, DocumentSortFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity, SortViewModel.Factory()).get(SortViewModel::class.java).selection =
            PageItem(entries = entries)
        SelectionRepository.instance.clear()
        val host = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(host)
        // newInstance puts the sort ids and the header flag under the same hidden key (""), so the flag
        // would replace the ids; the page reads its sort ids from that key
        val fragment = DocumentSortFragment().apply { arguments = Bundle().apply { putIntegerArrayList("", sortIds) } }
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun rowNames(list: RecyclerView): List<String> {
        list.requestLayout()
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 3000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView
                .findViewById<android.widget.TextView>(app.resources.R.id.tv_name)!!.text.toString()
        }
    }

    /** The document list sorts the page's files by name, re-sorts on the dropdown's code, selects all and counts them. */
    @Test
    fun documentListSortsAndSelectsAll() {
        val b = MediaEntry(name = "b.doc", path = "/sdcard/b.doc", key = "1", offset = 300, mimeType = "doc")
        val a = MediaEntry(name = "a.txt", path = "/sdcard/a.txt", key = "3", offset = 100, mimeType = "txt")
        val c = MediaEntry(name = "c.pdf", path = "/sdcard/c.pdf", key = "2", offset = 200, mimeType = "pdf")
        val (activity, fragment) = showDocumentList(listOf(b, a, c), arrayListOf(1, 2))
        val list = fragment.binding.rvSort
        assertEquals(listOf("/sdcard/a.txt", "/sdcard/b.doc", "/sdcard/c.pdf"), rowNames(list))
        assertEquals(View.GONE, fragment.binding.btnSelectDoc.visibility)

        // the first tab's second option posts code 2: by key
        ViewModelProvider(activity, SortViewModel.Factory()).get(SortViewModel::class.java).modeEvents.postValue(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("/sdcard/b.doc", "/sdcard/c.pdf", "/sdcard/a.txt"), fragment.displayItems.map { (it as MediaEntry).path })
        // a code of another page's list leaves this one as it is
        ViewModelProvider(activity, SortViewModel.Factory()).get(SortViewModel::class.java).modeEvents.postValue(8)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("/sdcard/b.doc", "/sdcard/c.pdf", "/sdcard/a.txt"), fragment.displayItems.map { (it as MediaEntry).path })

        rowNames(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(app.resources.R.id.check_area)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(b), SelectionRepository.instance.selectedItems)
        assertEquals("1", fragment.binding.totalCountText.text.toString())
        assertFalse(fragment.selectMode)

        fragment.binding.btnSelectAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(a, b, c), SelectionRepository.instance.selectedItems.toSet())
        assertEquals("3", fragment.binding.totalCountText.text.toString())
        assertTrue(fragment.selectMode)
    }

    /** With no files the document list shows its pick-files button and its empty label; the page deletes a plain file by its path. */
    @Test
    fun documentListEmptyAndDeleteByPath() {
        val (_, fragment) = showDocumentList(emptyList(), arrayListOf(4, 8))
        assertEquals(View.VISIBLE, fragment.binding.btnSelectDoc.visibility)
        assertEquals(View.VISIBLE, fragment.binding.tvEmpty.visibility)

        val dir = File(System.getProperty("java.io.tmpdir"), "doc-clean-" + System.nanoTime()).apply { mkdirs() }
        val doomed = File(dir, "old.txt").apply { writeText("12345") }
        val kept = File(dir, "keep.txt").apply { writeText("12") }
        assertTrue(CleanDocumentFragment.requestDelete(CleanDocumentFragment(), MediaEntry(path = doomed.path)))
        assertFalse(doomed.exists())
        assertTrue(kept.exists())
    }

    /**
     * The Mine page's menu list (no place in the tree: its pages are left out) is kept by its store as JSON and read
     * back equal; it also crosses a parcel whole.
     */
    @Test
    fun mineMenuListIsStoredAndParcelled() {
        val menu = MineMenuList(listOf(MineMenuItem(1, "Clean", "junk", "ic_clean", 3), MineMenuItem(2, "Boost")), 1700000000000L)
        val store = StoreHolder().store
        assertEquals(null, store.load())
        assertTrue(store.save(menu))
        assertEquals(menu, store.load())

        val parcel = android.os.Parcel.obtain()
        menu.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(menu, MineMenuList.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
