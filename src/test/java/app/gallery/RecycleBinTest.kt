package app.gallery

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.album.guide.CleanupAlbumFragment
import app.gallery.data.dao.MediaDao
import app.gallery.model.FolderItem
import app.start.startWorkManager
import app.ui.base.BaseRecyclerAdapter
import app.gallery.data.entity.MediaItem
import app.gallery.recycled.RecycledActivity
import app.gallery.task.ImageSelection
import app.gallery.ui.RecycledPhotoFragment
import app.gallery.viewmodel.MediaRepository
import app.gallery.viewmodel.RecycledViewModel
import cn.wvandroidutq.hdyctsalloy.R
import org.lanbetec.preview.PreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecycleBinTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The recycle bin lays out its page, then makes its view model over GalleryDataBase, whose name is hidden: Room refuses it. */
    @Test
    fun recycleBinStopsOnTheHiddenDatabaseName() {
        val controller = Robolectric.buildActivity(RecycledActivity::class.java)
        val error = runCatching { controller.create() }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        assertTrue(error!!.message!!.contains("empty name"))
        assertNotNull(controller.get().findViewById<View>(R.id.tv_action))

        // The preview page (route /gallery/preview, itself a hidden path) stops the same way after its layout
        val preview = Robolectric.buildActivity(PreviewActivity::class.java)
        assertTrue(runCatching { preview.create() }.exceptionOrNull() is IllegalArgumentException)
        assertNotNull(preview.get().findViewById<View>(R.id.confirm_button))
    }

    /** A recycle-bin tab (its rows read through the page's view model, here over the test's rows) lists the rows; a check-box tap and "select all" select them and count them. */
    @Test
    fun recycledTabListsSelectsAndCounts() {
        val rows = listOf(MediaItem(1L, "/r/a.jpg", null, "", 0L), MediaItem(2L, "/r/b.jpg", null, "", 0L))
        val dao = object : MediaDao {
            val live = MutableLiveData(rows)
            override fun insert(item: MediaItem): Long = 0
            override fun getAll(): LiveData<List<MediaItem>> = live
            override fun getAllSnapshot(): List<MediaItem> = rows
            override fun deleteById(mediaId: Long) {}
            override fun findByAlbum(album: String): LiveData<List<MediaItem>> = live
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity, RecycledViewModel.RecycledViewModelFactory(MediaRepository(dao)))
            .get(RecycledViewModel::class.java)
        val fragment = RecycledPhotoFragment.newInstance("")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()

        val binding = RecycledPhotoFragment.bindingOf(fragment)
        assertEquals(View.GONE, binding.emptyLayout.visibility)
        assertEquals(View.VISIBLE, binding.contentView.visibility)
        val list: RecyclerView = binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)

        list.getChildAt(0).findViewById<View>(R.id.layout_selected_reycle)!!.performClick()
        idle()
        assertEquals(listOf(rows[0]), ImageSelection.getInstance().selectedItems.value)
        assertTrue(binding.tvSelectCount.text.endsWith("1\u5f20"))

        binding.selectAllCheck.performClick()
        idle()
        assertEquals(rows.toSet(), ImageSelection.getInstance().selectedItems.value!!.toSet())
        assertTrue((binding.tvSelectCount as TextView).text.endsWith("2\u5f20"))
        assertTrue(fragment.allSelected)
    }

    /** The album picker dialog lists the folders it is given (as the gallery's list observer hands them), a folder
     *  without a cover shows the default icon; a tap closes it and hands the folder on. */
    @Test
    fun albumPickerListsFoldersAndHandsOnThePick() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: FolderItem? = null
        val picker = CleanupAlbumFragment()
        picker.itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<FolderItem> {
            override fun onItemClick(view: View, position: Int, data: FolderItem) {
                picked = data
            }
        }
        picker.showNow(activity.supportFragmentManager, "album")
        val folders = listOf(FolderItem("Camera", "/DCIM/Camera", 3, "/DCIM/Camera/a.jpg"), FolderItem("Empty", "/Empty"))
        picker.items.addAll(folders)
        picker.getViewModel().setData(picker.items)
        picker.getViewModel().notifyDataSetChanged()
        idle()

        val list: RecyclerView = picker.requireDialog().findViewById(R.id.recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        assertEquals("/DCIM/Camera", list.getChildAt(0).findViewById<TextView>(R.id.tv_path)!!.text.toString())
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.default_folder_view)!!.visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.default_folder_view)!!.visibility)

        list.getChildAt(0).performClick()
        idle()
        assertEquals(folders[0], picked)
        assertNull(activity.supportFragmentManager.findFragmentByTag("album"))
    }
}
