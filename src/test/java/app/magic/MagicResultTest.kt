package app.magic

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.core.lib.data.result.ListResult
import app.camera.config.FaceConfig
import app.card.model.FaceSample
import app.framework.addRoute
import app.lottery.sdk.service.session.AppState
import app.loading.dialog.LoadingResultDialog
import app.magic.adapter.MagicItemResultAdapter
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_magic_camera.view.dialog.FaceTypeDialog
import com.mc.cpyr.module_magic_camera.view.dialog.TipDialog
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraResultFragment
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import com.tencent.mmkv.MMKV
import com.ui.kit.core.dialog.ConfirmDialogHelper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MagicResultTest {

    private val server = MockWebServer()
    private val endpoint = AppState.endpoint
    private val failures = mutableListOf<Throwable>()
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val pages = mutableListOf<ActivityController<FragmentActivity>>()

    @Before
    fun setUp() {
        startWorkManager()
        server.start()
        AppState.endpoint = server.url("/").toString()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
    }

    @After
    fun tearDown() {
        pages.forEach { it.pause().stop().destroy() }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        AppState.endpoint = endpoint
        FaceConfig.callbacks.value = null
        server.shutdown()
    }

    private fun idleUntil(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun bitmap(color: Int, size: Int) =
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun base64(bitmap: Bitmap): String = Base64.encodeToString(
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(),
        Base64.NO_WRAP
    )

    /**
     * Hands the compressed photo on through `FaceConfig.callbacks` (as the camera's compress step does) and opens the
     * result page through its route /magic/camera/result, hosted as `CameraResultActivity` hosts it (whose own route
     * to it is hidden).
     */
    private fun openResultPage(type: FaceType, photo: Bitmap): Pair<FragmentActivity, MagicCameraResultFragment> {
        FaceConfig.type = type
        FaceConfig.callbacks.value = ListResult.Success(FaceSample("/face.jpg", photo, base64(photo), type))
        addRoute("/magic/camera/result", RouteType.FRAGMENT, MagicCameraResultFragment::class.java)
        val fragment = ARouter.getInstance().build("/magic/camera/result").navigation() as MagicCameraResultFragment
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { pages.add(it) }
        val activity = page.get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun loadingShown(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.any { it is LoadingResultDialog }

    /**
     * The photo's type titles the page and lists its styles; the chosen style (age 80) is asked of the cloud (endpoint
     * a setting: a local server), TC3-signed with the photo as Base64, under the loading page; the answer becomes the
     * style's result and the loading page goes. Save and back follow.
     */
    @Test
    fun photoIsTurnedOlderSavedAndBackOffersOtherEffects() {
        val reply = MockResponse().setBody("{\"Response\":{\"ResultImage\":\"${base64(bitmap(Color.RED, 20))}\"}}")
        val answer = CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = reply.also { answer.await(10, TimeUnit.SECONDS) }
        }
        val (activity, fragment) = openResultPage(FaceType.AGE_CHANGE, bitmap(Color.BLUE, 40))
        val binding = fragment.mDatabind
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Age change", binding.faceType.text.toString())
        val adapter = binding.rvResult.adapter as MagicItemResultAdapter
        assertEquals(5, adapter.itemCount)
        assertTrue(adapter.data[1].hit)
        assertTrue(loadingShown(activity))
        val dialog = activity.supportFragmentManager.fragments.first { it is LoadingResultDialog } as LoadingResultDialog
        assertEquals("Looking at your face", dialog.binding.titleView.text.toString())
        answer.countDown()

        idleUntil { binding.noResultFaceGroup.visibility == View.VISIBLE && !loadingShown(activity) }
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val body = request.body.readUtf8()
        assertTrue(request.getHeader("Authorization")!!.startsWith("TC3-HMAC-SHA256 Credential="))
        assertTrue(body.contains("\"Image\":\""))
        assertTrue(body.contains("\"Age\":80"))
        assertEquals(View.VISIBLE, binding.noResultFaceGroup.visibility)
        assertEquals(20, adapter.data[1].result!!.bitmap!!.width)
        assertFalse(loadingShown(activity))

        // Save: the chosen style's result is offered to the gallery (MediaStore), the button goes off and a tip
        // reports the outcome; the row's column names are hidden (all ""), so the media store takes no row and the
        // style stays unsaved
        val resolver = shadowOf(activity.contentResolver)
        binding.btSave.performClick()
        assertFalse(binding.btSave.isEnabled)
        idleUntil { activity.supportFragmentManager.fragments.any { it is TipDialog } }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
        assertFalse(adapter.data[1].saved)

        // Back offers the other face effects
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is FaceTypeDialog })
        assertFalse(activity.isFinishing)
        assertTrue(failures.isEmpty())
    }

    /**
     * The magic camera's camera page counts its launches as an Int under its hidden key (""); the result page then reads
     * its tip flag, a Boolean, under the same key: it reads the default (not shown yet), so the tip shows with the styles.
     */
    @Test
    fun resultPageShowsItsTipAfterTheCameraCountedUnderTheSameKey() {
        addRoute("/photo/camera", RouteType.FRAGMENT, CameraPreviewFragment::class.java)
        val camera = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { pages.add(it) }
        camera.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ARouter.getInstance().build("/photo/camera").navigation() as CameraPreviewFragment).commitNow()
        assertTrue(MMKV.defaultMMKV().decodeInt("", 0) > 1)

        val (_, fragment) = openResultPage(FaceType.AGE_CHANGE, bitmap(Color.BLUE, 40))
        assertEquals(5, fragment.mDatabind.rvResult.adapter!!.itemCount)
        assertTrue(fragment.childFragmentManager.fragments.any { it is ConfirmDialogHelper.ConfirmDialog })
    }

    /** A reply the page can't read leaves the blurred photo with the retry button; retry asks again and shows it. */
    @Test
    fun failedCartoonIsRetried() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("busy"))
        server.enqueue(MockResponse().setBody("{\"Response\":{\"ResultImage\":\"${base64(bitmap(Color.GREEN, 24))}\"}}"))
        val (activity, fragment) = openResultPage(FaceType.CARTOON, bitmap(Color.BLUE, 40))
        val binding = fragment.mDatabind

        idleUntil { binding.retryFaceGroup.visibility == View.VISIBLE && !loadingShown(activity) }
        assertEquals(View.VISIBLE, binding.retryFaceGroup.visibility)
        assertEquals(View.GONE, binding.noResultFaceGroup.visibility)
        assertFalse(loadingShown(activity))

        binding.btRetry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.retryFaceGroup.visibility)
        idleUntil { binding.noResultFaceGroup.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.noResultFaceGroup.visibility)
        val adapter = binding.rvResult.adapter as MagicItemResultAdapter
        assertEquals(24, adapter.data[1].result!!.bitmap!!.width)
        assertEquals(2, server.requestCount)
        assertTrue(server.takeRequest().body.readUtf8().contains("\"Image\":\""))
    }
}
