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
import androidx.recyclerview.widget.RecyclerView
import app.base.common.nav.route.store.RouterHolder
import app.cleanup.sort.ImageCleanFragment
import app.cleanup.sort.LoadListTask
import app.cleanup.sort.MediaCleanFragment
import app.cleanup.sort.VideoCleanTask
import app.functional.MediaEntry
import app.functional.PageItem
import app.gallery.model.MediaItem
import app.media.ui.MediaCleanActivity
import app.selection.SelectionRepository
import app.start.startWorkManager
import com.vellafen.module.mediaClean.VideoCleanFragment
import java.io.File
import org.junit.Assert.assertEquals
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
     * Files on disk, each with its row in the media store, handed on as the scanners make them: the entry's tag is the
     * media store item (whose `name` holds the path, as `ImageMediaStore.readImageItem` fills it).
     */
    private fun plant(vararg names: String, mime: String): List<MediaEntry> {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "DCIM").apply { mkdirs() }
        return names.mapIndexed { i, name ->
            val file = File(dir, name).apply { writeText("x".repeat(10 * (i + 1))) }
            val row = RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Files.getContentUri("external"),
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name); put(MediaStore.MediaColumns.MIME_TYPE, mime) })!!
            val item = MediaItem(mediaId = ContentUris.parseId(row), path = name, name = file.path, size = file.length(), mimeType = mime,
                dateModified = System.currentTimeMillis())
            MediaEntry(tag = item, type = if (mime.startsWith("video")) 3 else 0, name = file.path, path = file.path,
                offset = file.length(), length = file.length().toInt(), date = item.dateModified)
        }
    }

    /**
     * Opens the media clean screen on [page] with the page the home screen hands it (under the route store's key).
     * Its grids are made by newInstance, which puts their sort ids, header flag and mode under one hidden key ("");
     * the test hands each grid its ids under that key as it is attached.
     */
    private fun open(page: Int, entries: List<MediaEntry>): MediaCleanActivity {
        RouterHolder.instance = RouterHolder(mapOf("" to PageItem(type = 2, entries = entries, size = entries.sumOf { it.offset })))
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaCleanActivity::class.java).putExtra("", page)
        val controller = Robolectric.buildActivity(MediaCleanActivity::class.java, intent)
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is MediaCleanFragment) f.arguments = Bundle().apply { putIntegerArrayList("", arrayListOf(1)) }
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

    private fun grids(activity: MediaCleanActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MediaCleanFragment>()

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
    }
}
