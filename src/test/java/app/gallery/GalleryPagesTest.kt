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
import app.camera.preview.action.CameraStartAction
import app.camera.preview.action.PhotoFragment
import app.ui.databinding.CameraFragmentBinding
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import org.junit.Assert.assertFalse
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

    /** Opens the camera page through its fragment route /photo/camera, in a plain host activity (its own host takes the route from a hidden string). */
    private fun openCamera(): Pair<AppCompatActivity, CameraPreviewFragment> {
        addRoute("/photo/camera", RouteType.FRAGMENT, CameraPreviewFragment::class.java)
        val fragment = ARouter.getInstance().build("/photo/camera").navigation() as CameraPreviewFragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host to fragment
    }

    private fun torchColor(binding: CameraFragmentBinding) =
        (binding.flipCameraButton.background as GradientDrawable).color!!.defaultColor

    /**
     * The ID-photo camera opens on the front camera: the permission is granted, the camera binds, the
     * preview's TextureView goes into the preview frame, the title names the face type. The torch can't be lit
     * on the front camera; after a switch to the back camera it can, and a capture hands the frame to the render thread.
     */
    @Test
    fun cameraPageBindsAndSwitches() {
        val (_, fragment) = openCamera()
        val binding = fragment.binding as CameraFragmentBinding
        assertEquals(FaceConfig.type.value, binding.titleText.text.toString())
        assertEquals(1, binding.measureFrame.childCount)
        assertTrue(binding.measureFrame.getChildAt(0) === fragment.scratchTextureView)
        assertEquals(720, fragment.cameraThread.pipeline.frameWidth)
        assertEquals(1280, fragment.cameraThread.pipeline.frameHeight)
        assertTrue(fragment.cameraThread.isAlive)
        val closed = torchColor(binding)

        binding.flipCameraButton.performClick()
        assertEquals(closed, torchColor(binding))

        binding.albumButton.performClick()
        assertFalse(fragment.cameraController.frontFacing)
        Thread.sleep(600) // the buttons ignore a second tap within the debounce time
        binding.flipCameraButton.performClick()
        assertTrue(closed != torchColor(binding))

        binding.captureButton.performClick()
        assertFalse(binding.captureButton.isEnabled)
        assertTrue(fragment.cameraThread.running)

        binding.backButton.performClick()
        assertEquals(View.INVISIBLE, binding.zoomSeekBar.visibility)
    }

    /** Once the view's size reaches the render thread, a square view crops the 720x1280 frame top and bottom. */
    @Test
    fun cameraFrameIsCroppedToTheView() {
        val (_, fragment) = openCamera()
        val thread = fragment.cameraThread
        thread.resize(1080, 1080)
        val deadline = System.currentTimeMillis() + 5000
        while (thread.pipeline.viewWidth != 1080 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)
        val coords = FloatArray(8).also { thread.pipeline.texCoordBuffer.get(it) }
        assertEquals(0f, coords[0], 1e-4f)
        assertEquals(0.21875f, coords[1], 1e-4f)
        assertEquals(1f, coords[2], 1e-4f)
        assertEquals(0.78125f, coords[5], 1e-4f)
    }

    /** Without the camera permission the page says so and closes. */
    @Test
    fun cameraPageClosesWithoutPermission() {
        val (host, fragment) = openCamera()
        CameraStartAction(fragment).invoke(false)
        assertTrue(host.isFinishing)
    }

    /**
     * The scan page (/photo/scan) compresses the photo it is given and hands it on through FaceConfig.callbacks,
     * under a full-screen loading dialog titled with the face type; the dialog's back button closes the page.
     * The extra's name is hidden ("" here, as the decoder stand-in gives it).
     */
    @Test
    fun scanPageCompressesPhotoUnderLoadingDialog() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.cacheDir, "scan.png")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        FaceConfig.callbacks.value = null
        val intent = android.content.Intent(context, z.g.b.ScanActivity::class.java).putExtra("", photo.path)
        val activity = Robolectric.buildActivity(z.g.b.ScanActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 5000
        while (FaceConfig.callbacks.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(FaceConfig.callbacks.value is ListResult.Success)

        val dialog = activity.supportFragmentManager.fragments.single() as app.loading.dialog.LoadingResultDialog
        assertEquals(FaceConfig.type.value, dialog.binding.titleView.text.toString())
        dialog.binding.backButton.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    /**
     * The result picture page (/photo/picture) shows the photo it is given (extra name hidden: "" here) in a
     * zoomable view titled with the face type; its back button closes it.
     */
    @Test
    fun picturePageShowsPhotoAndCloses() {
        val context = RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(context, ui.photo.PictureActivity::class.java).putExtra("", "/sdcard/face.jpg")
        val activity = Robolectric.buildActivity(ui.photo.PictureActivity::class.java, intent).setup().get()
        assertEquals("/sdcard/face.jpg", activity.picturePath)
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = root.getTag(R.id.dataBinding) as app.ui.databinding.PhotoPreviewBinding
        assertEquals(FaceConfig.type.value, binding.titleView.text.toString())
        assertEquals(0.5f, binding.photoView.minimumScale, 0f)
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
