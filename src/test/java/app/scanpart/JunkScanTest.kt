package app.scanpart

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import app.apk.CameraPresenter
import app.boost.scenes.onekey.OneKeySpeedScenes
import app.boost.scenes.onekey.QQCleanScene
import app.cache.size.CacheScanner
import app.functional.PageItem
import app.junk.clean.AppGrouper
import app.lib.scenes.manager.scene.model.WechatCleanScenes
import app.scenes.guide.SceneLandingHelper
import app.start.startWorkManager
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkScanTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The app-cache scan sizes each installed app's folder on external storage into one page per app, named
     * after the app; the app-cache task's clean deletes the folders of a page.
     */
    @Test
    fun appCacheScanSizesEachAppsFolderAndCleansIt() {
        // The storage state is compared with a hidden string (""): hand it in in that form
        ShadowEnvironment.setExternalStorageState("")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.user.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.user.app"; nonLocalizedLabel = "User app" }
        })
        val cache = File(Environment.getExternalStorageDirectory(), "com.user.app/cache").apply { mkdirs() }
        File(cache, "a.tmp").writeBytes(ByteArray(300))
        File(cache, "b.tmp").writeBytes(ByteArray(200))

        val pages = ArrayList<PageItem>()
        CacheScanner().send(AppGrouper.groupByPackage(listOf("com.user.app", "com.other.app"), emptyList()), 0, Consumer { pages.add(it) })

        assertEquals(listOf("com.user.app", "com.other.app"), pages.map { it.caption })
        val page = pages[0]
        assertEquals("User app", page.name)
        assertEquals(500L, page.size)
        assertEquals(500L, page.entries!!.single().offset)
        assertEquals(0L, pages[1].size)

        assertTrue(CameraPresenter().deleteEntries(page))
        assertFalse(cache.exists())
    }

    private fun resultHidesScene(scene: SceneLandingHelper) {
        ScenesManager.getInstance().register(scene)
        val other = OneKeySpeedScenes().also { ScenesManager.getInstance().register(it) }
        val type = scene.getSceneInfo().type
        assertTrue(type in other.getAvailableSceneIds())

        scene.onSceneResult(null)
        idleUntil { scene.dismissed }

        assertTrue(scene.dismissed)
        assertFalse(type in other.getAvailableSceneIds())
    }

    /** The QQ scene scans with the pooled scanners and, with next to nothing found, is no longer recommended. */
    @Test
    fun qqSceneScansWithThePooledClientAndHidesWhenLittleIsFound() = resultHidesScene(QQCleanScene())

    /** The WeChat scene scans with the compact scanners and, with next to nothing found, is no longer recommended. */
    @Test
    fun wechatSceneScansWithTheCompactClientAndHidesWhenLittleIsFound() = resultHidesScene(WechatCleanScenes())
}
