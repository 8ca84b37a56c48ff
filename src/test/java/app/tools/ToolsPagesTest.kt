package app.tools

import app.start.assertColourStop
import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.dust.status.DustProgressLambda
import app.module.sceneslib.databinding.AudioFragmentBinding
import app.scenes.databinding.AppConfig
import com.airbnb.lottie.LottieCompositionFactory
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.DustHelper
import java.util.concurrent.TimeUnit
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.framework.addRoute
import cn.wvandroidutq.hdyctsalloy.R
import app.notification.state.NotificationCache
import app.notify.fragment.NotifyDialogFragment
import app.notify.lib.databinding.NotifyFragmentAppBinding
import app.notify.state.MmkvHolder
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyCoverFragment
import lib.scenes.tools.databinding.NotifyFragmentCoverBinding
import notification.relay.NotificationRelayService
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import android.hardware.camera2.CameraManager
import app.camera.torch.torchEnabled
import app.cleanup.tools.ToolsDataSourceImpl
import app.cleanup.tools.model.ToolItem
import app.scenes.tools.ui.ToolsViewModel
import org.robolectric.shadows.ShadowCameraCharacteristics
import android.os.SystemClock
import android.view.MotionEvent
import androidx.camera.core.CameraSelector
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import android.widget.ImageView
import app.cleanup.tools.databinding.CleanupxFragmentToolsBinding
import app.feed.fragment.RouterFragmentObservable
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsTabFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows

/** The new tools pages (notification cleaner, dust, audio, magnifier) and the tools grid, opened as a user would. */
@RunWith(RobolectricTestRunner::class)
class ToolsPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = ShadowLooper.idleMainLooper()

    /** Opens a page through its fragment route (added to ARouter's table as its generated classes would) in a plain host. */
    private fun <T : Fragment> open(path: String, page: Class<T>, prepare: (AppCompatActivity) -> Unit = {}): Pair<AppCompatActivity, T> {
        addRoute(path, RouteType.FRAGMENT, page)
        @Suppress("UNCHECKED_CAST")
        val fragment = ARouter.getInstance().build(path).navigation() as T
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        prepare(host)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host to fragment
    }

    /**
     * The notification app filter lists the installed apps from the notification cache; a tap on a held app
     * unchecks it, stops holding it and saves it as unchecked.
     */
    @Test
    fun notifyAppPageListsAppsAndSavesTheChoice() {
        val pm = shadowOf(app.packageManager)
        for ((pkg, label) in listOf("com.a" to "Alpha", "com.b" to "Beta")) {
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
        val (_, page) = open("/new_tools/notify/app", NotifyAppFragment::class.java)
        val list = (page.binding as NotifyFragmentAppBinding).recyclerView
        for (i in 0 until 100) {
            idle()
            if (page.adapter.data.any { it.key == "com.a" }) break
            Thread.sleep(50)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val position = page.adapter.data.indexOfFirst { it.key == "com.a" }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("Alpha", row.findViewById<TextView>(R.id.notify_app_name)!!.text.toString())
        assertTrue(row.findViewById<CheckBox>(R.id.notify_app_switch)!!.isChecked)
        assertTrue(NotificationCache.keyMap.containsKey("com.a"))

        // BRVAH 3.0.14 reads the row's position through RecyclerView 1.2's getBindingAdapterPosition, which the
        // RecyclerView 1.1 of this build lacks, so the tap is handed to the page's listener as BRVAH would hand it.
        page.adapter.getOnItemClickListener()!!.onItemClick(page.adapter, row, position)
        idle()
        assertFalse(page.adapter.data[position].selected)
        assertFalse(NotificationCache.keyMap.containsKey("com.a"))
        // The saved choice's key is a hidden string
        assertTrue(MmkvHolder.mmkv.decodeString("")!!.contains("com.a"))
    }

    /** The cover page asks for notification access; once the user has granted it, confirming leaves the page. */
    @Test
    fun notifyCoverPageLeavesOnceAccessIsGranted() {
        val (host, page) = open("/new_tools/notify/cover", NotifyCoverFragment::class.java)
        assertFalse(host.isFinishing)

        (page.binding as NotifyFragmentCoverBinding).openBtn.performClick()
        idle()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<NotifyDialogFragment>().single()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            "${app.packageName}/${NotificationRelayService::class.java.name}")
        dialog.binding.btnConfirm.performClick()
        idle()
        assertTrue(host.isFinishing)
    }

    /**
     * Dust: the page's action button starts the 20 s vibration (its helper's first state), the level shows the
     * time gone, and once the time is over the vibration stops. The page itself stops on hidden strings as it is
     * created (its tab colours, its vibrator service name), so its helper is driven with the page's own layout and
     * the vibrator handed in under the hidden name.
     */
    @Test
    fun dustVibratesForItsTimeThenStops() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vibrator = host.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        Shadow.extract<ShadowContextImpl>(host.baseContext).setSystemService("", vibrator)
        val views: AppConfig = DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.dust_fragment, null, false)
        val helper = DustHelper(host)
        helper.onLevelChanged = DustProgressLambda(views)

        helper.advanceState()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(0, helper.currentState)
        assertTrue(shadowOf(vibrator).isVibrating)
        assertEquals("50%", views.progressText.text.toString())

        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertEquals(3, helper.currentState)
        assertFalse(shadowOf(vibrator).isVibrating)
    }

    /** Volume page: it shows the music volume on its dial; its reset button turns the music stream up to full. */
    @Test
    fun audioPageShowsAndSetsTheMusicVolume() {
        // The dial's animation name is a hidden string (""): Lottie serves it from its cache, as it would the real asset.
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":71,"w":100,"h":100,"layers":[]}""", "asset_")
        var audio: AudioManager? = null
        val (_, page) = open("/new_tools/audio", AudioFragment::class.java) { host ->
            audio = host.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audio!!.setStreamVolume(AudioManager.STREAM_MUSIC, audio!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0)
            // The audio service's name is hidden (""): the page's helper gets the manager under that name.
            Shadow.extract<ShadowContextImpl>(host.baseContext).setSystemService("", audio)
        }
        val binding = page.binding as AudioFragmentBinding
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val max = audio!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertEquals("${Math.round(max / 2 * 100f / max)}%", binding.progressText.text.toString())

        binding.resetButton.performClick()
        assertEquals(max, audio!!.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    private fun touch(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1f, 0))
        }
    }

    /**
     * Magnifier: with the camera allowed it binds the back camera; the flashlight button lights and puts out the
     * torch, the zoom bar zooms, the brightness bar sets the window's brightness, the lens button switches to the
     * front camera (no torch there). Save hands the picture to the camera, which (a stand-in: no device) has no
     * frame to give, so the failure is shown; close leaves the page.
     */
    @Test
    fun magnifierZoomsLightsAndSaves() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (host, page) = open("/new_tools/magnifier", MagnifierFragment::class.java)
        idle()
        val binding = page.requireBinding()
        val background = { shadowOf(binding.flashlightButton.background).createdFromResId }
        assertTrue(page.camera != null)

        binding.flashlightToggle.performClick()
        assertTrue(page.flashEnabled)
        assertEquals(R.drawable.ic_magnifier_shooting_flashlight_sel, background())
        binding.flashlightToggle.performClick()
        assertFalse(page.flashEnabled)
        assertEquals(R.drawable.ic_magnifier_shooting_flashlight_not, background())

        binding.stepLevel.layout(0, 0, 1000, 32)
        touch(binding.stepLevel, 500f)
        assertEquals(5f, page.cameraInfo.zoomState.value!!.zoomRatio, 0.01f)

        binding.lightLevel.layout(0, 0, 1000, 32)
        touch(binding.lightLevel, 1000f)
        assertEquals(1f, host.window.attributes.screenBrightness, 0.01f)

        binding.mode.performClick()
        idle()
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, page.cameraSelector)
        binding.flashlightToggle.performClick()
        assertEquals(R.drawable.ic_magnifier_shooting_flashlight_not, background())

        binding.save.performClick()
        idle()
        assertEquals("No camera device: no frame to capture", (ShadowToast.getLatestToast().view as TextView).text.toString())

        binding.close.performClick()
        assertTrue(host.isFinishing)
    }

    /**
     * Tools grid: its pages stop in initView on hidden colours, so its model is driven as the page drives it: it
     * lists the eight tools with their icons; the flashlight tool lights the torch and puts it out again; a tool
     * it doesn't know sends the user to the system settings.
     */
    @Test
    fun toolsGridModelListsToolsAndTogglesTheTorch() {
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera("", ShadowCameraCharacteristics.newCameraCharacteristics())
        // The camera service's name and the camera id are hidden strings ("")
        shadowOf(app).setSystemService("", manager)
        val model = ToolsViewModel(ToolsDataSourceImpl())
        idle()
        val items = model.toolsState.getValue()!!.items!!
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), items.map { it.type })
        val torch = items.single { it.type == 511 }
        assertEquals(R.drawable.cleanup_icon_tools_flashlight_open, torch.iconRes)

        model.onToolClicked(app, torch)
        assertTrue(torchEnabled)
        assertTrue(shadowOf(manager).getTorchMode(""))
        model.onToolClicked(app, torch)
        assertFalse(torchEnabled)
        assertFalse(shadowOf(manager).getTorchMode(""))

        model.onToolClicked(app, ToolItem(999))
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    /**
     * Tools tab page (`/cleanupx/fragment/tab_home`, loaded as the main screen's tools tab loads it through its router
     * path, which is hidden; the test adds the route): it lists the eight tools in its grid; it stops in initView at
     * its toolbar's hidden colour, after setting the torch's camera manager. A row shows its tool's icon (and stops at
     * its hidden colour bar); a tap on the flashlight row lights the torch and marks the row; leaving the page puts
     * the torch out.
     */
    @Test
    fun toolsTabPageListsToolsAndRunsTheTappedTool() {
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera("", ShadowCameraCharacteristics.newCameraCharacteristics())
        // The camera service's name and the camera id are hidden strings ("")
        shadowOf(app).setSystemService("", manager)
        addRoute("/cleanupx/fragment/tab_home", RouteType.FRAGMENT, ToolsTabFragment::class.java)
        val page = RouterFragmentObservable("/cleanupx/fragment/tab_home").blockingFirst() as ToolsTabFragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = controller.get()
        assertColourStop {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        idle()
        val binding = page.mBinding as CleanupxFragmentToolsBinding
        assertSame(page.adapter, binding.toolsRecycler.adapter)
        assertEquals(listOf(111, 211, 311, 411, 511, 611, 711, 811), page.adapter.items.map { (it as ToolItem).type })

        // The grid got no layout manager (initView stopped first), so the row is made in a plain parent
        val row = page.adapter.createViewHolder(android.widget.FrameLayout(host), page.adapter.getItemViewType(4))
        assertColourStop { page.adapter.bindViewHolder(row, 4) }
        val icon = row.itemView.findViewById<ImageView>(R.id.icon)!!
        assertEquals(R.drawable.cleanup_icon_tools_flashlight_open, shadowOf(icon.drawable).createdFromResId)

        row.itemView.performClick()
        idle()
        assertTrue(torchEnabled)
        assertTrue(shadowOf(manager).getTorchMode(""))
        assertTrue((page.adapter.items[4] as ToolItem).selected)

        // Leaving the page puts the torch out
        controller.pause().stop()
        assertFalse(torchEnabled)
        assertFalse(shadowOf(manager).getTorchMode(""))
    }

    /** Magnifier without the camera permission: it asks for it, and binds the camera once the user grants it. */
    @Test
    fun magnifierAsksForTheCameraAndStartsOnceGranted() {
        val (host, page) = open("/new_tools/magnifier", MagnifierFragment::class.java)
        assertTrue(page.camera == null)
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle()
        assertTrue(page.camera != null)
    }
}
