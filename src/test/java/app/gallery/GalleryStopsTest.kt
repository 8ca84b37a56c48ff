package app.gallery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.album.guide.AlbumGuideFragment
import app.album.guide.RecycledConfirmDialog
import app.gallery.data.entity.MediaItem
import app.gallery.job.recycled.CleanRecycledDataJob
import app.gallery.job.recycled.CompletelyDeleteJob
import app.gallery.task.Task
import app.gallery.ui.OpenAlbumAction
import app.gallery.viewmodel.GalleryBucketsLoader
import app.gallery.viewmodel.GalleryRepository
import app.gallery.viewmodel.GalleryViewModel
import app.start.startWorkManager
import camera.result.CameraResultActivity
import com.alibaba.android.arouter.exception.HandlerException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import app.photo.preview.PreviewActivity as CameraPreviewHost

@RunWith(RobolectricTestRunner::class)
class GalleryStopsTest {

    @Before
    fun setUp() = startWorkManager()

    private fun isEmptyRouteRefusal(e: Throwable?) = e is HandlerException && "Parameter is invalid" in e.message.orEmpty()

    /** The camera preview (/photo/preview) and camera result (/magic/camera/result/main) hosts and the album button
     *  (`OpenAlbumAction`, no caller) take their route from a hidden string: ARouter refuses the empty path. */
    @Test
    fun hostsAndAlbumButtonStopOnTheirHiddenRoutes() {
        val preview = Robolectric.buildActivity(CameraPreviewHost::class.java)
        assertTrue(isEmptyRouteRefusal(runCatching { preview.create() }.exceptionOrNull()))
        val result = Robolectric.buildActivity(CameraResultActivity::class.java)
        assertTrue(isEmptyRouteRefusal(runCatching { result.create() }.exceptionOrNull()))
        assertTrue(isEmptyRouteRefusal(runCatching { OpenAlbumAction(View(RuntimeEnvironment.getApplication())) }.exceptionOrNull()))
    }

    /** The album guide (no caller in the tree) and the recycle-bin confirm dialog colour their texts with hidden
     *  colours: `Color.parseColor("")` throws while their view is made. */
    @Test
    fun guideAndConfirmDialogStopOnHiddenColours() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val guide = runCatching { AlbumGuideFragment().showNow(activity.supportFragmentManager, "guide") }.exceptionOrNull()
        assertTrue(guide.toString(), guide!!.stackTrace.any { it.methodName == "parseColor" })
        val items = listOf(MediaItem(1L, "/r/a.jpg", null, "", 0L))
        val confirm = runCatching { RecycledConfirmDialog.newInstance(items, "").showNow(activity.supportFragmentManager, "confirm") }.exceptionOrNull()
        assertTrue(confirm.toString(), confirm!!.stackTrace.any { it.methodName == "parseColor" })
    }

    /** Deleting for good removes the file, then the recycle-bin row's delete stops on the hidden database name;
     *  the 7-day purge (`CleanRecycledDataJob`, no caller) stops on it at once. */
    @Test
    fun recycleBinJobsStopOnTheHiddenDatabaseName() {
        val failures = mutableListOf<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(failures) { failures.add(e) } }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "recycled.jpg").apply { writeText("x") }
        try {
            assertTrue(CompletelyDeleteJob(Task.Holder(MediaItem(1L, file.path, null, "", 0L))).execute())
            val deadline = System.currentTimeMillis() + 5000
            while (synchronized(failures) { failures.isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        assertFalse(file.exists())
        assertTrue(failures.single() is IllegalArgumentException)
        val purge = runCatching { CleanRecycledDataJob().execute() }.exceptionOrNull()
        assertTrue(purge is IllegalArgumentException && "empty name" in purge.message.orEmpty())
    }

    /** A media store with one image and one video row, as the album list queries it. */
    class OneRowMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf("/DCIM/a.jpg")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The MediaStore album list (no host in the tree: reached by its own classes) always starts with "all images";
     *  the album columns are hidden (""), so each row's read stops and "all videos" is added as the fallback. */
    @Test
    fun albumListHasTheAllEntriesWhenRowsCannotBeRead() {
        Robolectric.setupContentProvider(OneRowMediaStore::class.java, MediaStore.AUTHORITY)
        val viewModel = GalleryViewModel(GalleryRepository())
        runBlocking { GalleryBucketsLoader(viewModel, RuntimeEnvironment.getApplication()).load() }
        shadowOf(Looper.getMainLooper()).idle()
        val albums = viewModel.mediaList.value!!
        assertEquals(2, albums.size)
        assertTrue(albums.all { it.name == Int.MIN_VALUE.toString() && it.cover.isEmpty() })
    }
}
