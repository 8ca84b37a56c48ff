package app.changebg

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import app.background.edit.BackgroundEditActivity
import app.data.model.ImageItem
import app.data.model.ImageList
import app.dialog.tips.ChangeBgHandleImageAniDialog
import app.lottery.sdk.service.session.AppState
import app.proxy.cache.AppProxy
import app.start.startWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

@RunWith(RobolectricTestRunner::class)
class BackgroundEditTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idleUntil(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun png(color: Int, size: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * The editor (route /change/background/edit) opens with the cut-out portrait it is given (Base64; the extras'
     * names are hidden, "" here) as a sticker; the background list (its server's base URL is hidden, so the list is
     * handed to the page's own view model as the server would send it) fills the tabs and thumbnail strip; a tap on a
     * thumbnail puts that background under the sticker and titles the page; Save (no ad once the app is ready) renders the
     * sticker view into a picture and adds it to the gallery (MediaStore).
     */
    @Test
    fun editorPutsStickerOnPickedBackgroundAndSaves() {
        val context = RuntimeEnvironment.getApplication()
        val background = File(context.cacheDir, "bg_blue.png").apply { writeBytes(png(Color.BLUE, 64)) }
        val cutOut = Base64.encodeToString(png(Color.RED, 60), Base64.DEFAULT)
        val failures = mutableListOf<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            val intent = Intent(context, BackgroundEditActivity::class.java).putExtra("", cutOut)
            val activity = Robolectric.buildActivity(BackgroundEditActivity::class.java, intent).setup().get()
            val binding = activity.binding
            // the list fetch stops on the hidden base URL: no list reaches the page
            idleUntil { failures.isNotEmpty() }
            assertTrue(failures.isNotEmpty())
            assertEquals(null, activity.editViewModel.bgData.value)

            activity.editViewModel.bgData.value = ImageList(emptyList())
            assertEquals(0, activity.adapter.itemCount)

            val items = listOf(
                ImageItem("1", "1", "Sea", "Blue", background.path, null, "0", "0"),
                ImageItem("2", "2", "Rose", "Red", "/missing.png", null, "0", "0")
            )
            activity.editViewModel.bgData.value = ImageList(items)
            idleUntil { binding.tabBar.tabLayout.tabCount == 2 }
            assertEquals("Blue", binding.tabBar.tabLayout.getTabAt(0)!!.text)
            assertEquals(2, activity.adapter.itemCount)

            idleUntil { binding.thumbnails.list.childCount == 2 }
            binding.thumbnails.list.getChildAt(0).performClick()
            idleUntil { binding.previewImage.drawable is BitmapDrawable }
            assertEquals("Sea", binding.toolbar.titleView.text.toString())
            assertEquals(0, activity.selectedIndex)

            AppProxy.checkAndStart()
            val resolver = shadowOf(activity.contentResolver)
            resolver.setNextDatabaseIdForInserts(7)
            val saved = ByteArrayOutputStream()
            resolver.registerOutputStream(
                android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), saved
            )
            shadowOf(Looper.getMainLooper()).idle()
            binding.toolbar.editButton.performClick()
            idleUntil { resolver.insertStatements.isNotEmpty() }

            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
            val picture = activity.mainViewModel.bitmap.value!!
            assertEquals(binding.stickerView.width, picture.width)
            assertEquals(binding.stickerView.height, picture.height)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

    /**
     * A photo handed on by the picker (as `FolderItemClickListener` does, through `EditLiveData.imagePath`) is
     * compressed under the loading dialog, sent as Base64 to the cloud cut-out (its endpoint a setting: a local
     * server here), signed with the session's credential; the cut-out it answers becomes the page's sticker source
     * and the loading dialog goes.
     */
    @Test
    fun pickedPhotoIsCutOutByTheCloud() {
        val context = RuntimeEnvironment.getApplication()
        val cutOut = Base64.encodeToString(png(Color.RED, 20), Base64.NO_WRAP)
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"Response\":{\"ResultImage\":\"$cutOut\"}}"))
        server.start()
        val endpoint = AppState.endpoint
        AppState.endpoint = server.url("/").toString()
        val failures = mutableListOf<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            val photo = File(context.cacheDir, "pick.png").apply { writeBytes(png(Color.GREEN, 80)) }
            val intent = Intent(context, BackgroundEditActivity::class.java).putExtra("", "")
            val activity = Robolectric.buildActivity(BackgroundEditActivity::class.java, intent).setup().get()
            activity.mainViewModel.imagePath.value = photo.path
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.supportFragmentManager.fragments.any { it is ChangeBgHandleImageAniDialog })

            idleUntil { activity.mainViewModel.errorText.value == cutOut }
            assertEquals(cutOut, activity.mainViewModel.errorText.value)
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("POST", request.method)
            assertTrue(request.getHeader("Authorization")!!.startsWith("TC3-HMAC-SHA256 Credential="))
            assertTrue(request.body.readUtf8().contains("\"Image\":\""))
            idleUntil { activity.supportFragmentManager.fragments.none { it is ChangeBgHandleImageAniDialog } }
            assertTrue(activity.supportFragmentManager.fragments.none { it is ChangeBgHandleImageAniDialog })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            AppState.endpoint = endpoint
            server.shutdown()
        }
    }
}
