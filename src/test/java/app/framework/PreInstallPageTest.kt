package app.framework

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.splash.flow.AuthViewModel
import app.cache.clean.TabProvider
import app.functional.PairConsumer
import app.module.registry.ServiceRegistry
import app.start.assertColourStop
import app.start.checkColourStop
import app.module.registry.ScenePresenter
import app.popup.flow.PopupFlowArgs
import app.proxy.cache.EventDispatcher
import app.scenes.databinding.NfFragmentScenesPreAppInstallBinding
import app.start.startWorkManager
import com.common.base.ui.fragment.page.PageLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreInstallPageTest {

    private fun host(scene: ScenePresenter, page: Fragment): Result<Unit> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[AuthViewModel::class.java].apply {
            config = scene
            store = PopupFlowArgs(20, false).apply { flowKey = "flow-1" }
        }
        return runCatching { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow() }
    }

    /**
     * An app was installed whose APK lies on the sdcard: the scene picks that APK by package (label, icon, size),
     * then stops at Color.parseColor of a hidden colour in its texts, and so does its page. The page under another
     * registered scene answers false at once; a tap then reports the step without answering again.
     */
    @Test
    fun installedAppSceneFindsApkAndPageAnswers() {
        startWorkManager()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val apk = File(Environment.getExternalStorageDirectory(), "Download/notes.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val info = PackageInfo().apply {
            packageName = "com.demo.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.demo.notes"; nonLocalizedLabel = "Notes" }
        }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(info)
        pm.setPackageArchiveInfo(apk.path, info)
        val icon = ColorDrawable(0xFF00FF00.toInt())
        pm.setApplicationIcon("com.demo.notes", icon)

        val scene = TabProvider()
        assertFalse(runBlocking { scene.checkAvailability("com.other.app") })
        assertEquals(null, scene.selectedTab.get())
        assertColourStop { runBlocking { scene.checkAvailability("com.demo.notes") } }
        val app = scene.selectedTab.get()
        // ApkScanner fills AppInfo by position: label, package, path, ..., size text (the field names differ).
        assertEquals(listOf("Notes", "com.demo.notes", apk.path, "2.0KB"), listOf(app.packageName, app.appName, app.version, app.sourceUrl))
        assertSame(icon, app.icon)

        val answers = mutableListOf<Boolean>()
        val callback = PairConsumer<Fragment, Boolean> { _, r -> answers.add(r) }
        checkColourStop(host(scene, scene.findFragment(callback)).exceptionOrNull())
        assertEquals(emptyList<Boolean>(), answers)

        // the registered phone-slow scene (5)
        val other = ServiceRegistry.getInstance().getHandler(5)!!
        val page = scene.findFragment(callback)
        host(other, page).getOrThrow()
        assertEquals(listOf(false), answers)
        val events = mutableListOf<Map<String, Any?>>()
        EventDispatcher.sinks.add(EventDispatcher.EventSink { _, params -> events.add(params) })
        ((page as PageLoader).binding as NfFragmentScenesPreAppInstallBinding).btnAction.performClick()
        assertEquals(listOf(false), answers)
        assertEquals(1, events.size)
    }
}
