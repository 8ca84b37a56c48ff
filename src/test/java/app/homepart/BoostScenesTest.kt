package app.homepart

import app.start.assertStop
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import app.boost.scenes.onekey.AntivirusScenes
import app.boost.scenes.onekey.CameraCheckScene
import app.boost.scenes.onekey.CatonSpeedScenes
import app.boost.scenes.onekey.CleanScanScene
import app.boost.scenes.onekey.PhoneSpeedScenes
import app.boost.scenes.onekey.PostcardConfigurer
import app.boost.scenes.onekey.PowerSaveScene
import app.boost.scenes.onekey.QqCacheCleanScene
import app.boost.scenes.onekey.RouteArgsInitializer
import app.boost.scenes.onekey.ShortVideoCleanScenes
import app.boost.scenes.onekey.SpeedScenesLauncher
import app.boost.scenes.onekey.UninstallCleanScenes
import app.scenes.model.ParcelablePayload
import app.scenes3.ScenesActivity
import app.start.startWorkManager
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** The boost scenes that nothing registers (SceneInitializer stops at its second scene), each kind through its own class. */
@RunWith(RobolectricTestRunner::class)
class BoostScenesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startWorkManager()

    /**
     * QQ cache (101), short video (24) and uninstall residue (8) need storage access: without it they only ask for it
     * (the access page's route is not in ARouter's table), with it they open the scene host with their type.
     */
    @Test
    fun storageScenesOpenTheirHostOnceAccessIsKept() {
        val scenes = listOf(QqCacheCleanScene(), ShortVideoCleanScenes(), UninstallCleanScenes())
        scenes.forEach { ScenesManager.getInstance().register(it) }
        scenes.forEach { assertTrue(it.openScene(app)) }
        assertNull(shadowOf(app).nextStartedActivity)

        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A")
        app.contentResolver.takePersistableUriPermission(tree,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        for (scene in scenes) {
            assertTrue(scene.openScene(app))
            val started = shadowOf(app).nextStartedActivity
            assertEquals(ScenesActivity::class.java.name, started.component!!.className)
            assertEquals(scene.getSceneInfo().type, started.getParcelableExtra<ParcelablePayload>("scenes_payload")!!.type)
        }
    }

    /**
     * Clean scan (17) and speed launcher (18) open their pages by hidden route paths, which ARouter refuses, so no
     * launch is recorded. The speed launcher goes to its page only once storage access is kept: without it, it only
     * asks for access. The QQ and WeChat junk scenes' hidden routes would get the page's mode (4, 2) under a hidden key.
     */
    @Test
    fun routedScenesStopAtTheirHiddenPaths() {
        val speed = SpeedScenesLauncher()
        ScenesManager.getInstance().register(speed)
        assertTrue(speed.openScene(app))
        app.contentResolver.takePersistableUriPermission(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        for (scene in listOf(CleanScanScene(), speed)) {
            ScenesManager.getInstance().register(scene)
            assertThrows(HandlerException::class.java) { scene.openScene(app) }
            assertEquals(0L, scene.getSceneInfo().timestamp)
        }
        assertEquals(4, ARouter.getInstance().build("/scene/qq").also(PostcardConfigurer).extras.getInt(""))
        assertEquals(2, ARouter.getInstance().build("/scene/wechat").also(RouteArgsInitializer::invoke).extras.getInt(""))
    }

    /**
     * Uninstall residue (8) and lag speed (16) scan the apps' caches in their first step, which stops as Room opens the
     * cache rules database (`JunkDatabase`, whose generated implementation is not built).
     */
    @Test
    fun residueAndLagScansStopAtTheCacheRulesDatabase() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.user.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.user.app" }
        })
        for (group in listOf(UninstallCleanScenes().getExtraConfig(), CatonSpeedScenes().getExtraConfig())) {
            assertEquals(3, group.items!!.size)
            assertStop(RuntimeException::class.java, "androidx.room.Room", "getGeneratedImplementation") { runBlocking { group.items!!.first().action() } }
        }
    }

    /**
     * Camera check (6), antivirus (23), power save (22), phone speed (1) and lag speed (16) colour their texts with a
     * hidden colour (""): building their info throws, so they cannot register.
     */
    @Test
    fun colouredScenesCannotRegister() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 50, 50)
        val scenes = listOf(CameraCheckScene(), AntivirusScenes(), PowerSaveScene(), PhoneSpeedScenes(), CatonSpeedScenes())
        for ((scene, type) in scenes.zip(listOf(6, 23, 22, 1, 16))) {
            assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }
            assertNull(ScenesManager.getInstance().getSceneInstance(type))
        }
    }
}
