package app.gallery

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.graphics.Bitmap
import android.graphics.Color
import app.base.core.lib.data.result.ListResult
import app.camera.config.CameraFaceCompress
import app.camera.config.FaceConfig
import app.camera.preview.action.PhotoFragment
import app.framework.addRoute
import app.start.startWorkManager
import cn.wvandroidutq.hdyctsalloy.R
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class GalleryPagesTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openGallery(): GalleryActivity {
        // the route table as ARouter's generated classes would fill it; no interceptor service runs here
        addRoute("/photo/gallery", RouteType.ACTIVITY, GalleryActivity::class.java)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ARouter.getInstance().build("/photo/gallery").greenChannel().navigation(caller)
        val started = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(GalleryActivity::class.java, started).setup().get()
    }

    /**
     * The photo gallery (route /photo/gallery) shows two tabs over its pager; the model-picture page
     * lists the four bundled model photos (their file names are hidden, so no copy is written); back closes it.
     * The photo-list page stops in its loader: its date pattern is hidden, so parsing the cut-off date
     * throws (the app's crash handler would end the process; the test records the failure instead).
     */
    @Test
    fun galleryShowsPhotoAndModelPages() {
        val failures = mutableListOf<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        val activity = try {
            openGallery().also {
                val deadline = System.currentTimeMillis() + 5000
                while (failures.isEmpty() && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20)
                    idle()
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        assertTrue(failures.single() is java.text.ParseException)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(2, tabs.tabCount)
        assertEquals("Photos", tabs.getTabAt(0)!!.text)
        assertEquals("Model pictures", tabs.getTabAt(1)!!.text)

        activity.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 1
        idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PhotoFragment>().single()
        val photos = page.viewModel.photos.value!!
        assertEquals(4, photos.size)
        val list = page.requireView().findViewById<RecyclerView>(R.id.model_picture_list)!!
        assertEquals(4, list.adapter!!.itemCount)

        activity.findViewById<android.view.View>(R.id.btn_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Face photo compress: the photo is compressed into the app's files folder, turned upright and
     * handed on as a face sample (the compressed file, its bitmap and Base64 text) through FaceConfig.callbacks.
     */
    @Test
    fun facePhotoIsCompressedAndHandedOn() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.cacheDir, "face.png")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        FaceConfig.callbacks.value = null

        CameraFaceCompress(context, photo.path, 90, 1).compress()
        val deadline = System.currentTimeMillis() + 5000
        while (FaceConfig.callbacks.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }

        val sample = (FaceConfig.callbacks.value as ListResult.Success).data
        assertTrue(File(sample.sampleId!!).exists())
        assertNotNull(sample.bitmap)
        assertTrue(sample.filePath!!.isNotEmpty())
        assertEquals(FaceConfig.type, sample.type)
    }
}
