package app.cleaningmedia

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.background.viewmodel.EditLiveData
import app.proxy.cache.AppProxy
import app.start.startWorkManager
import app.wallpaper.model.category.CategoryGroup
import app.wallpaper.model.category.CategoryItem
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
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
class BackgroundPickerTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 2000)
        return list
    }

    /**
     * The change-background photo picker, opened by its own class (its callers hand it a hidden source key; a
     * non-empty one sends a pick back to the editor). Its photo query stops at once: the cut-off date's pattern is
     * hidden, so parsing it throws (the app's crash handler would end the process; the test records it instead).
     * With photos handed to its model, its grid lists them, picking a folder in the folder popup shows that folder's
     * photos under its name, and tapping a photo hands its path to the editor.
     */
    @Test
    fun photoGridSwitchesFolderAndHandsThePickToTheEditor() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // once the app has started, the ad gate before a pick closes at once
        AppProxy.checkAndStart()
        idle()
        val picker = GalleryDialogFragment.newInstance("editor")
        val results = mutableListOf<Int>()
        val failures = mutableListOf<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            picker.showNowAndReturnResult(activity.supportFragmentManager, "gallery").subscribe { results.add(it) }
            val deadline = System.currentTimeMillis() + 5000
            while (failures.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                idle()
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        assertTrue(failures.single() is java.text.ParseException)

        val photo = { path: String -> CategoryItem().apply { label = path } }
        val all = CategoryGroup("all", mutableListOf(photo("/sdcard/DCIM/a.jpg"), photo("/sdcard/DCIM/b.jpg"), photo("/sdcard/Pictures/c.jpg")))
        val pictures = CategoryGroup("Pictures", mutableListOf(all.items[2]))
        picker.viewModel().images.value = all.items
        idle()
        val root = picker.requireView()
        val grid = laidOut(root.findViewById<RecyclerView>(app.modules.main.changebg.R.id.gallery_recycler_view)!!)
        assertEquals(3, grid.adapter!!.itemCount)

        // the folder popup is made from the folders the model holds when the title is tapped
        picker.viewModel().categories.value = listOf(all, pictures)
        root.findViewById<View>(app.modules.main.changebg.R.id.gallery_layout_folder)!!.performClick()
        idle()
        val popup = picker.popupWindow!!
        val folders = laidOut(popup.folderList)
        assertEquals(2, folders.adapter!!.itemCount)
        folders.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(1, popup.folderAdapter.selectedIndex)
        assertFalse(popup.isShowing)
        assertEquals("Pictures", root.findViewById<TextView>(app.modules.main.changebg.R.id.gallery_tv_folder_name)!!.text.toString())
        laidOut(grid)
        assertEquals(1, grid.adapter!!.itemCount)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("/sdcard/Pictures/c.jpg",
            ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(EditLiveData::class.java).imagePath.value)
        assertTrue(activity.supportFragmentManager.fragments.none { it is GalleryDialogFragment })
        assertEquals(1, results.size)
    }
}
