package app.media

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.common.nav.route.store.RouterHolder
import app.cleanup.popup.TabDropdownView
import app.cleanup.sort.CleanDocumentFragment
import app.cleanup.sort.DocumentSortFragment
import app.cleanup.sort.ImageCleanFragment
import app.cleanup.sort.LoadListTask
import app.cleanup.sort.MediaCleanFragment
import app.cleanup.sort.VideoCleanTask
import app.cleanup.viewmodel.SortViewModel
import app.functional.MediaEntry
import app.functional.PageItem
import app.gallery.model.MediaItem
import app.media.ui.MediaCleanActivity
import app.selection.SelectionRepository
import app.start.startWorkManager
import dialog.options.ItemGroup
import com.vellafen.module.mediaClean.VideoCleanFragment
import java.io.File
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaCleanTest {

    @Before
    fun setUp() {
        startWorkManager()
        SelectionRepository.instance.clear()
    }

    /**
     * Files on disk, each with its row in the media store and modified [daysOld] days ago, handed on as the scanners
     * make them: the entry's tag is the media store item (whose `name` holds the path, as `ImageMediaStore.readImageItem`
     * fills it), its date is the entry's `offset` and its size the entry's `length`.
     */
    private fun plant(vararg names: String, mime: String, daysOld: List<Long> = names.map { 0L }): List<MediaEntry> {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "DCIM").apply { mkdirs() }
        return names.mapIndexed { i, name ->
            val file = File(dir, name).apply { writeText("x".repeat(10 * (i + 1))) }
            val row = RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Files.getContentUri("external"),
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name); put(MediaStore.MediaColumns.MIME_TYPE, mime) })!!
            val item = MediaItem(mediaId = ContentUris.parseId(row), path = name, name = file.path, size = file.length(), mimeType = mime,
                dateModified = System.currentTimeMillis() - daysOld[i] * 86_400_000L)
            MediaEntry(tag = item, type = if (mime.startsWith("video")) 3 else 0, name = file.path, path = file.path,
                offset = item.dateModified, length = file.length().toInt())
        }
    }

    /**
     * Opens the media clean screen on [page] with the page the home screen hands it (under the route store's key).
     * Its grids are made by newInstance, which puts their sort ids, header flag and mode under one hidden key ("");
     * the test hands each grid its ids under that key as it is attached, and its header flag ([headers]) once it has read them.
     */
    private fun open(page: Int, entries: List<MediaEntry>, documentIds: MutableList<ArrayList<Int>> = mutableListOf(),
                     headers: Boolean = false): MediaCleanActivity {
        RouterHolder.instance = RouterHolder(mapOf("" to PageItem(type = 2, entries = entries, size = entries.sumOf { it.length.toLong() })))
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaCleanActivity::class.java).putExtra("", page)
        val controller = Robolectric.buildActivity(MediaCleanActivity::class.java, intent)
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is MediaCleanFragment) f.arguments = Bundle().apply { putIntegerArrayList("", arrayListOf(1)) }
                // the document lists' ids and header flag share one hidden key too; each list gets its ids in turn
                if (f is DocumentSortFragment) f.arguments = Bundle().apply { putIntegerArrayList("", documentIds.removeAt(0)) }
            }
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is MediaCleanFragment) f.showHeaders = headers
            }
        }, true)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun rows(fragment: MediaCleanFragment): RecyclerView {
        val list = fragment.binding.rvMedia
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 2000)
        return list
    }

    /** The lists are the pages' own child fragments. */
    private fun grids(activity: MediaCleanActivity) =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MediaCleanFragment>()

    /** The file names the media store still holds. */
    private fun storedNames(): List<String> {
        val cursor = RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Files.getContentUri("external"),
            arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
        return cursor.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    }

    /** The image page lists the images it is handed; deleting the one picked takes its row out of the media store. */
    @Test
    fun imagePageListsImagesAndDeletesTheSelected() {
        val entries = plant("a.jpg", "b.jpg", mime = "image/jpeg")
        val activity = open(2, entries)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ImageCleanFragment>().single()
        val grid = grids(activity).single()
        val list = rows(grid)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, grid.binding.contentLayout.visibility)

        // nothing picked: the clean button is dimmed; picking the first row's box lights it
        assertEquals(0.5f, ImageCleanFragment.bindingOf(page).cleanButton.alpha)
        val first = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        first[0].findViewById<View>(app.clean.core.R.id.select_box)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = SelectionRepository.instance.selectedItems.single()
        assertEquals(1f, ImageCleanFragment.bindingOf(page).cleanButton.alpha)

        // the delete confirm stops on its hidden colours (Color.parseColor("")); its agree action runs the removal
        LoadListTask(page).run()
        shadowOf(Looper.getMainLooper()).idle()
        val deleted = shadowOf(activity.contentResolver).deletedUris
        assertEquals(listOf((picked.tag as MediaItem).mediaId.toString()), deleted.map { it.lastPathSegment })
        assertEquals(entries.map { File(it.path!!).name } - File(picked.path!!).name, storedNames())
        // the removed file is kept as the recycle bin's copy in the app's cache folder
        val copy = File(activity.cacheDir.absolutePath + File(picked.path!!).name)
        assertTrue(copy.exists())
    }

    /** Images land in their age groups (this week, month, year, older), newest first, whatever their size (sort id 1). */
    @Test
    fun imagePageGroupsImagesByAgeNewestFirst() {
        val entries = plant("week.jpg", "month.jpg", "year.jpg", "old.jpg", mime = "image/jpeg", daysOld = listOf(1, 10, 100, 400))
        val grid = grids(open(2, entries, headers = true)).single()
        assertEquals(listOf(1, "week.jpg", 2, "month.jpg", 3, "year.jpg", 4, "old.jpg"),
            grid.displayItems.map { if (it is ItemGroup) it.level else File((it as MediaEntry).path!!).name })
        assertEquals(8, rows(grid).adapter!!.itemCount)
    }

    /** The video page shows its two lists; deleting the one picked takes its row out of the media store. */
    @Test
    fun videoPageListsVideosAndDeletesTheSelected() {
        val entries = plant("v1.mp4", "v2.mp4", mime = "video/mp4")
        val activity = open(3, entries)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<VideoCleanFragment>().single()
        assertEquals(2, VideoCleanFragment.accessBinding(page).tabLayout.tabCount)
        val lists = grids(activity)
        assertEquals(2, lists.size)
        val list = rows(lists[0])
        assertEquals(2, list.adapter!!.itemCount)

        assertEquals(0.5f, VideoCleanFragment.accessBinding(page).cleanButton.alpha)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(app.clean.core.R.id.select_box)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = SelectionRepository.instance.selectedItems.single()
        assertEquals(1f, VideoCleanFragment.accessBinding(page).cleanButton.alpha)

        // a new tab starts with nothing picked
        VideoCleanFragment.accessBinding(page).viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SelectionRepository.instance.selectedItems.isEmpty())
        VideoCleanFragment.accessBinding(page).viewPager.currentItem = 0
        SelectionRepository.instance.toggle(picked)

        VideoCleanTask(page).run()
        shadowOf(Looper.getMainLooper()).idle()
        val deleted = shadowOf(activity.contentResolver).deletedUris
        assertEquals(listOf((picked.tag as MediaItem).mediaId.toString()), deleted.map { it.lastPathSegment })
        assertEquals(entries.map { File(it.path!!).name } - File(picked.path!!).name, storedNames())
        assertListsLeaveWithTheirPage(activity, page)
    }

    /** The lists watch the screen's model while they stand: their page taken away, none of them is left watching. */
    private fun assertListsLeaveWithTheirPage(activity: MediaCleanActivity, page: Fragment) {
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        val model = ViewModelProvider(activity, SortViewModel.Factory())[SortViewModel::class.java]
        assertFalse(model.itemEvents.hasObservers() || model.modeEvents.hasObservers())
    }

    /**
     * The document page shows its three lists under dropdown tabs: the first tab's second option re-sorts the first
     * list, a pick lights share/remove, share hands the picked file on, a new page starts with nothing picked, and
     * remove stops on the confirm's hidden colour (Color.parseColor("")).
     */
    @Test
    fun documentPageSortsSharesAndStopsAtTheDeleteConfirm() {
        val b = MediaEntry(name = "b.doc", path = "/sdcard/b.doc", key = "1", offset = 300, uri = Uri.parse("content://docs/b"))
        val a = MediaEntry(name = "a.txt", path = "/sdcard/a.txt", key = "3", offset = 100)
        val c = MediaEntry(name = "c.pdf", path = "/sdcard/c.pdf", key = "2", offset = 200)
        val activity = open(4, listOf(b, a, c), mutableListOf(arrayListOf(1, 2), arrayListOf(4, 8), arrayListOf(0, 16)))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CleanDocumentFragment>().single()
        val binding = CleanDocumentFragment.bindingOf(page)
        assertEquals(3, binding.tabLayout.tabCount)
        val tabs = (0 until 3).map { binding.tabLayout.getTabAt(it)!!.customView as TabDropdownView }
        val lists = page.childFragmentManager.fragments.filterIsInstance<DocumentSortFragment>()
        assertEquals(listOf("/sdcard/a.txt", "/sdcard/b.doc", "/sdcard/c.pdf"), lists[0].displayItems.map { (it as MediaEntry).path })

        // tapping the selected tab again opens its dropdown; its second option sorts by key
        binding.tabLayout.getTabAt(0)!!.select()
        val popup = tabs[0].popupWindow!!
        assertTrue(popup.isShowing)
        val options = popup.recyclerView!!
        options.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 400, 800)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("/sdcard/b.doc", "/sdcard/c.pdf", "/sdcard/a.txt"), lists[0].displayItems.map { (it as MediaEntry).path })

        SelectionRepository.instance.toggle(b)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1f, binding.shareButton.alpha)
        binding.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(b.uri, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(""))

        binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SelectionRepository.instance.selectedItems.isEmpty())
        assertEquals(0.5f, binding.removeButton.alpha)

        SelectionRepository.instance.toggle(a)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { binding.removeButton.performClick() }
        assertTrue(stop.stackTrace.any { it.methodName == "parseColor" })
        assertListsLeaveWithTheirPage(activity, page)
    }
}
