package app.changebg

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.background.dialog.ShareDialogFragment
import app.background.viewmodel.EditLiveData
import app.camera.result.vm.ChangeBgMainViewModel
import app.data.model.ImageItem
import app.data.model.ImageList
import app.R
import app.start.startWorkManager
import com.mc.cpyr.changebg.databinding.ChangeBgThumbnailFragmentBinding
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment
import app.folder.adapter.ThumbnailAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeBgDialogsTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val failures = mutableListOf<Throwable>()

    /** Runs [block] with uncaught failures (hidden base URL, hidden date pattern) recorded and returns them. */
    private fun recordingFailures(block: () -> Unit): List<Throwable> {
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(failures) { failures.add(e) } }
        try {
            block()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        return synchronized(failures) { failures.toList() }
    }

    private fun item(name: String, type: String, typeSort: String) =
        ImageItem("1", typeSort, name, type, "/$name.png", "/$name-m.png", "10", "2")

    /** The thumbnail strip page (route /change/background/thumbnail, its argument name hidden: "") is titled with its
     *  type and builds that type's cards from the background list; its strip shows that type's pictures in the cards' order. */
    @Test
    fun thumbnailPageTakesItsTypesCards() {
        recordingFailures {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = ThumbnailFragment().apply { arguments = Bundle().apply { putString("", "Sky") } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = fragment.binding as ChangeBgThumbnailFragmentBinding
            assertEquals("Sky", binding.title.text.toString())

            ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
                .bgData.value = ImageList(listOf(item("sea1", "Sea", "1"), item("sky2", "Sky", "2"), item("sky1", "Sky", "1")))
            idle()
            assertEquals(listOf("sky1", "sky2"), fragment.activityViewModel.items.value!!.map { it!!.cardId })
            assertEquals(listOf("sky1", "sky2"), (binding.recyclerView.adapter as ThumbnailAdapter).data.map { it.name })
        }
    }

    /** The share sheet (opened by Save only under a hidden package name, so by its own class here) shows the saved
     *  picture the editor keeps in its view model; close dismisses it with result -1. */
    @Test
    fun shareSheetShowsTheSavedPictureAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(EditLiveData::class.java).bitmap.value = picture
        val sheet = ShareDialogFragment()
        var result: Int? = null
        sheet.showNowAndReturnResult(activity.supportFragmentManager, "share").subscribe { result = it }
        idle()
        val image = sheet.binding.shareContent.findViewById<ImageView>(R.id.image_share)!!
        assertSame(picture, (image.drawable as BitmapDrawable).bitmap)

        sheet.binding.closeButton.performClick()
        idle()
        assertEquals(-1, result)
        assertNull(activity.supportFragmentManager.findFragmentByTag("share"))
    }

    /** The photo picker (route /change/background/gallery, opened by the editor's pick buttons) shows over its
     *  theme id -1, asks for no permission (the list is hidden) and loads the photos: its hidden date pattern can't
     *  parse the cut-off date, so the loader throws (recorded here; the app's crash handler would end the process). */
    @Test
    fun photoPickerStopsInItsLoader() {
        var picker: GalleryDialogFragment? = null
        val stops = recordingFailures {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            picker = GalleryDialogFragment.newInstance("")
            picker!!.showNowAndReturnResult(activity.supportFragmentManager, "gallery").subscribe()
            val deadline = System.currentTimeMillis() + 5000
            while (synchronized(failures) { failures.isEmpty() } && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                idle()
            }
        }
        assertTrue(stops.toString(), stops.single() is java.text.ParseException)
        assertTrue(picker!!.isAdded)
    }
}
