package app.viewer

import album.photo.viewer.GalleryController
import album.photo.viewer.PhotoSaveState
import android.os.Looper
import android.view.View
import app.databinding.GalleryFragment
import app.start.startWorkManager
import app.storage.util.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoViewerTest {

    @Test
    fun viewerPagesThroughAndDeletesTheStoredPhotos() {
        startWorkManager()
        val dir = FileUtils.getStorageDir(RuntimeEnvironment.getApplication())
        val files = (1..3).map { File(dir, "photo$it.jpg").apply { writeBytes(ByteArray(8)) } }

        val activity = Robolectric.buildActivity(GalleryController::class.java).setup().get()
        val views = activity.binding as GalleryFragment
        assertEquals(3, activity.adapter.itemCount)
        assertEquals(View.GONE, views.emptyView.visibility)

        views.nextButton.performClick()
        views.nextButton.performClick()
        assertEquals(2, activity.currentPage)
        views.prevButton.performClick()
        assertEquals(1, activity.currentPage)

        views.deleteButton.performClick()
        assertFalse(files[1].exists())
        assertEquals(listOf(files[0].path, files[2].path), activity.mediaList.map { it.path })
        assertEquals(2, activity.adapter.itemCount)

        // a pending save takes the shown page (the second, past the first child) as a new photo in place of its
        // file (the new photo's name is hidden, "", so it is not written)
        shadowOf(Looper.getMainLooper()).idle()
        PhotoSaveState.pendingSave = true
        views.saveButton.performClick()
        assertFalse(files[2].exists())
        assertTrue(activity.isFinishing)

        val other = Robolectric.buildActivity(GalleryController::class.java).setup().get()
        (other.binding as GalleryFragment).backButton.performClick()
        assertTrue(other.isFinishing)
    }
}
