package app.gallery

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.album.guide.VideoPreviewDialogFragment
import app.camera.torch.turnOff
import app.camera.torch.turnOn
import app.gallery.data.entity.MediaItem
import app.gallery.task.ImageSelection
import app.start.startWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class GalleryDialogsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        startWorkManager()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The video preview shows the clip in a VideoView; a tap on it stops playback and closes the dialog. */
    @Test
    fun videoPreviewClosesOnTap() {
        val dialog = VideoPreviewDialogFragment("/sdcard/DCIM/clip.mp4")
        dialog.showNow(activity.supportFragmentManager, "video")
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(View.VISIBLE, dialog.binding.videoView.visibility)

        dialog.binding.videoView.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("video"))
    }

    /** The preview comes back with its clip when the activity is recreated. */
    @Test
    fun videoPreviewKeepsItsClipAcrossRecreation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        VideoPreviewDialogFragment("/sdcard/DCIM/clip.mp4").showNow(controller.get().supportFragmentManager, "video")
        controller.recreate()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("video") as VideoPreviewDialogFragment
        assertEquals("/sdcard/DCIM/clip.mp4", shadowOf(dialog.binding.videoView).videoPath)
    }

    /** A playback error also closes the preview. */
    @Test
    fun videoPreviewClosesOnError() {
        val dialog = VideoPreviewDialogFragment("/missing.mp4")
        dialog.showNow(activity.supportFragmentManager, "video")
        app.album.guide.PlaybackErrorListener(dialog).onError(null, 1, 0)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("video"))
    }

    /** The recycle-bin selection adds items once and removes them again. */
    @Test
    fun selectionAddsOnceAndRemoves() {
        val a = MediaItem(1L, "/a.jpg", null, "a", 0L)
        val b = MediaItem(2L, "/b.jpg", null, "b", 0L)
        val selection = ImageSelection.getInstance()
        selection.updateSelection(listOf(a, b), false)
        selection.updateSelection(listOf(a), false)
        assertEquals(listOf(a, b), selection.selectedItems.value)
        selection.updateSelection(listOf(a), true)
        assertEquals(listOf(b), selection.selectedItems.value)
        selection.removeItem(b)
        assertEquals(emptyList<MediaItem>(), selection.selectedItems.value)
    }

    /** The flashlight turns the camera's torch on and off (the camera service's name is hidden: the test registers it under it). */
    @Test
    fun torchTurnsOnAndOff() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera("", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService("", manager)

        turnOn()
        assertTrue(shadowOf(manager).getTorchMode(""))
        turnOff()
        assertFalse(shadowOf(manager).getTorchMode(""))
    }
}
