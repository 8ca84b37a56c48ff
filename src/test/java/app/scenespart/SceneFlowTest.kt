package app.scenespart

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.R
import app.guide.cache.ItemRegistry
import app.scenes.action.CacheClearer
import app.scenes.action.ViewModelFactory as CacheClearerFactory
import app.state.model.TypedState
import androidx.recyclerview.widget.RecyclerView
import scenes.task.ui.TaskFragment
import app.start.startWorkManager
import app.guide.overlay2.LottieOverlay
import app.guide.overlay2.showGuide
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import app.ad.splash.flow.AuthViewModel
import app.cache.disk.databinding.FragmentScenesResultBinding
import app.functional.PairConsumer
import app.module.registry.ServiceRegistry
import app.popup.flow.PopupFlowArgs
import app.scenes.landing.header.CleanHeaderFragment
import app.scenes.landing.header.SpeedHeaderFragment
import app.scenes.result.ScenesResultFragment
import com.airbnb.lottie.LottieCompositionFactory
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.boost.scenes.onekey.AppManagerScene
import app.boost.scenes.onekey.OneKeyLandingHelper
import app.boost.scenes.onekey.SceneLandingDelegate
import app.proxy.cache.AppProxy
import app.scenes.action.PermissionCheckAction
import app.scenes.action.SceneDialogAction
import app.boost.scenes.onekey.NetworkSpeedScenes
import app.boost.scenes.onekey.OneKeySpeedScenes
import app.boost.scenes.onekey.SingleSpeedScenes
import app.functional.TripleConsumer
import app.main.MainActivity
import app.receiver2.HandlerProvider
import app.scenes.permission.ScenesPermissionDialog
import app.store2.MmkvStore
import permission.PermissionFragment
import app.scenes.lib.manager.guide.onekey.WechatCacheCleanScenes
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ParcelablePayload
import app.scenes3.ScenesActivity
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.guide.overlay.GuideDialogTask
import app.guide.overlay.GuideHolder
import app.guide.overlay.GuideShowTask
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.tencent.mmkv.MMKV
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SceneFlowTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startWorkManager()
    }

    /** Opening a scene starts the scene host with the scene's type and up to three other scenes to recommend; those excluded or just shown are left out. */
    @Test
    fun openSceneStartsHostWithRecommendedScenes() {
        val manager = ScenesManager.getInstance()
        val wechat = WechatCacheCleanScenes(null)
        listOf(SingleSpeedScenes(), OneKeySpeedScenes(), NetworkSpeedScenes(), AppManagerScene(), wechat).forEach { manager.register(it) }
        val single = manager.getSceneInstance(26)!!

        assertTrue(single.openScene(app))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScenesActivity::class.java.name, started.component!!.className)
        val payload = started.getParcelableExtra<ParcelablePayload>("scenes_payload")!!
        assertEquals(26, payload.type)
        // 26 and 4 are excluded by the signal scene, 27 and 20 by the base list
        assertTrue(100 in payload.ids!!)
        assertTrue(payload.ids!!.none { it in listOf(26, 4, 27, 20) })
        assertTrue(System.currentTimeMillis() - single.getSceneInfo().timestamp < 1000)

        // Just shown, the signal scene is not recommended by another scene for five minutes
        assertTrue(manager.getSceneInstance(4)!!.openScene(app))
        val second = shadowOf(app).nextStartedActivity.getParcelableExtra<ParcelablePayload>("scenes_payload")!!
        assertEquals(4, second.type)
        assertTrue(100 in second.ids!!)
        assertFalse(26 in second.ids!!)
    }

    /** The host closes when the scene it is asked for is not registered. */
    @Test
    fun hostClosesForUnknownScene() {
        val intent = Intent(app, ScenesActivity::class.java)
            .putExtra("scenes_payload", ParcelablePayload(999, emptyList(), "", "", ""))
        val activity = Robolectric.buildActivity(ScenesActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    /** The scene's steps run one after the other (waiting, running, done), progress is reported, and the end waits for the ad result. */
    @Test
    fun sceneStepsRunInOrder() {
        ScenesManager.getInstance().register(WechatCacheCleanScenes(null))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
        model.setSceneInfo(ParcelablePayload(100, emptyList(), "", "", ""))
        model.requestScenes()
        val group = model.sceneItemsLiveData.value!!
        assertEquals(3, group.items!!.size)

        val progress = mutableListOf<Pair<Int, Int>>()
        model.runTask(group, TripleConsumer { total, row, _ -> progress.add(total to row) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(listOf(3, 2, 1), group.items!!.map { it.state })
        assertEquals(listOf(3 to 0), progress)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(group.items!!.all { it.state == 3 })
        assertEquals(listOf(3 to 0, 3 to 1, 3 to 2), progress)
    }

    /** The one-key speed scene's first step stops the background processes of the user's apps (not system apps). */
    @Test
    fun oneKeySpeedSceneStopsBackgroundApps() {
        val am = app.getSystemService(android.app.ActivityManager::class.java)
        // The activity manager is asked for under a hidden service name (""): hand it in under that name
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", am)
        for ((name, flags) in listOf("com.user.app" to 0, "com.system.app" to android.content.pm.ApplicationInfo.FLAG_SYSTEM)) {
            shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
                packageName = name
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = name; this.flags = flags }
            })
        }
        ScenesManager.getInstance().register(OneKeySpeedScenes())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
        model.setSceneInfo(ParcelablePayload(27, emptyList(), "", "", ""))
        model.requestScenes()
        model.runTask(model.sceneItemsLiveData.value!!, TripleConsumer { _, _, _ -> })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("com.user.app", shadowOf(am).backgroundPackage)
    }

    /** The WeChat cache scene's landing hands back to its caller and closes the host. */
    @Test
    fun wechatCacheLandingCallsBackAndCloses() {
        var called = 0
        val scene = WechatCacheCleanScenes { called++ }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        scene.showLanding(activity, android.widget.FrameLayout(activity), ScenesLandingStyle.values()[0])
        assertEquals(1, called)
        assertTrue(activity.isFinishing)
    }

    /**
     * The scene commands open their scene from the activity: the junk-clean scene (10) while the app has not started,
     * nothing once it has; the one-key scene (12) stops earlier, as its registration reads its hidden highlight colour.
     */
    @Test
    fun sceneCommandsOpenTheirScenes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScenesManager.getInstance().register(SceneLandingDelegate())
        assertEquals(true, PermissionCheckAction(activity)())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScenesActivity::class.java.name, started.component!!.className)
        assertEquals(10, started.getParcelableExtra<ParcelablePayload>("scenes_payload")!!.type)
        AppProxy.checkAndStart()
        shadowOf(Looper.getMainLooper()).idle()
        PermissionCheckAction(activity)()
        assertNull(shadowOf(activity).nextStartedActivity)

        val stop = runCatching { ScenesManager.getInstance().register(OneKeyLandingHelper()) }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "parseColor" })
        assertEquals(true, SceneDialogAction(activity)())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The permission explain dialog shows the title and text it is given; confirming opens the app's details in the settings and closes it. */
    @Test
    fun permissionDialogOpensAppSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ScenesPermissionDialog().apply {
            // The argument keys are hidden strings ("")
            arguments = Bundle().apply { putString("", "Storage access") }
        }
        dialog.showNow(activity.supportFragmentManager, "perm")
        assertEquals("Storage access", dialog.binding.title.text.toString())

        dialog.binding.confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(app.packageName, started.data!!.schemeSpecificPart)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertFalse(dialog.isAdded)
    }

    /** The application's link handler opens the main screen with the link; asked to resolve, it answers by the permission state and stores when it was asked. */
    @Test
    fun externalLinkOpensMainScreenAndRecordsResolve() {
        val handler = (app as HandlerProvider).getHandler()
        val link = Uri.parse("app://open/clean")
        val lockScreen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertEquals(0, handler.dispatch(lockScreen, Intent(Intent.ACTION_VIEW, link)))
        val started = shadowOf(lockScreen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(link, started.data)

        val before = System.currentTimeMillis()
        // No permission host has answered: not granted
        assertEquals(1, handler.resolve(app, Intent()))
        assertTrue(MmkvStore.getInstance().mmkv.decodeLong("", 0L) >= before)

        PermissionFragment.instance.requesting = true
        try {
            assertEquals(1, handler.resolve(app, Intent()))
        } finally {
            PermissionFragment.instance.requesting = false
        }
    }

    /**
     * The styled landing of the one-key speed scene (27, the first scene `SceneInitializer` registers) puts the speed
     * or clean header into the host, showing the scene's title and subtitle (hidden strings, "").
     */
    @Test
    fun styledLandingShowsSceneHeader() {
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
        val scene = OneKeySpeedScenes().also { ScenesManager.getInstance().register(it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(ParcelablePayload(27, emptyList(), "", "", ""))

        scene.showStyledLanding(activity, container, ScenesLandingStyle.SPEED)
        shadowOf(Looper.getMainLooper()).idle()
        val speed = activity.supportFragmentManager.fragments.single() as SpeedHeaderFragment
        assertEquals(scene.getSceneInfo().title, speed.requireView().findViewById<TextView>(R.id.title_text)!!.text.toString())

        scene.showStyledLanding(activity, container, ScenesLandingStyle.CLEAN)
        shadowOf(Looper.getMainLooper()).idle()
        val clean = activity.supportFragmentManager.fragments.filterIsInstance<CleanHeaderFragment>().single()
        assertEquals(scene.getSceneInfo().subtitle, clean.requireView().findViewById<TextView>(R.id.subtitle_text)!!.text.toString())
    }

    /**
     * The result page of a registered popup scene (5, the phone-slow scene) shows the scene's closing texts (its footer
     * and body) and answers its caller once the flow's delay is over.
     */
    @Test
    fun resultPageShowsTextsAndAnswersAfterDelay() {
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
        val scene = ServiceRegistry.getInstance().getHandler(5)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[AuthViewModel::class.java].apply {
            config = scene
            store = PopupFlowArgs(5, false).apply { minInterval = 2 }
        }
        val answers = mutableListOf<Boolean>()
        val page = ScenesResultFragment().apply { dismissCallback = PairConsumer { _, ok -> answers.add(ok) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val binding = page.binding as FragmentScenesResultBinding
        assertEquals(scene.cachedScope.footer.toString(), binding.titleView.text.toString())
        assertEquals(scene.cachedScope.body.toString(), binding.bodyView.text.toString())
        assertTrue(answers.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(true), answers)
    }

    /** The pointer overlay sits on the centre of the view it points at and goes when asked; the guide shows only once the view it points at is laid out. */
    @Test
    fun pointerOverlayCentresOnViewAndGuideWaitsForLayout() {
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val button = View(activity)
        container.addView(button, FrameLayout.LayoutParams(200, 80))
        activity.setContentView(container)
        container.layout(0, 0, 400, 400)
        button.layout(0, 0, 200, 80)

        val overlay = LottieOverlay()
        val shown = overlay.showOver(container, button, 10, 0, 40f)
        assertTrue(shown is LottieAnimationView)
        assertEquals(2, container.childCount)
        assertEquals(110f, shown.x)
        overlay.removeFromParent(shown)
        assertEquals(1, container.childCount)

        var called = 0
        val unlaid = View(activity)
        showGuide(activity.lifecycleScope, unlaid) { called++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, called)
        showGuide(activity.lifecycleScope, button) { called++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, called)
    }

    /**
     * The task list page of the WeChat cache scene (100) shows its step group's title (a hidden string) and no text
     * (the group has none) and a row per step; once the steps run, the done step's row shows its tick, the running
     * step's its spinner and the waiting step's neither.
     */
    @Test
    fun taskPageListsSceneSteps() {
        ScenesManager.getInstance().register(WechatCacheCleanScenes(null))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
        model.setSceneInfo(ParcelablePayload(100, emptyList(), "", "", ""))
        model.requestScenes()
        val group = model.sceneItemsLiveData.value!!
        model.runTask(group, TripleConsumer { _, _, _ -> })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(listOf(3, 2, 1), group.items!!.map { it.state })
        val page = TaskFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val root = page.requireView()
        assertEquals(group.title, root.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(View.GONE, root.findViewById<TextView>(R.id.description)!!.visibility)
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        assertEquals(3, list.adapter!!.itemCount)
        val done = list.getChildAt(0)
        assertEquals(group.items!![0].key, done.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.icon)!!.visibility)
        assertEquals(View.GONE, done.findViewById<View>(R.id.extra)!!.visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.extra)!!.visibility)
        val waiting = list.getChildAt(2)
        assertEquals(View.GONE, waiting.findViewById<View>(R.id.icon)!!.visibility)
        assertEquals(View.GONE, waiting.findViewById<View>(R.id.extra)!!.visibility)
    }

    /** The guide items kept for a screen are dropped when the screen's cache-clearing view model goes with it. */
    @Test
    fun guideItemCacheClearedWithItsScreen() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ViewModelProvider(controller.get(), CacheClearerFactory())[CacheClearer::class.java]
        ItemRegistry.instance.addItem(TypedState(10) { true })
        assertEquals(10, ItemRegistry.instance.getItem(10)!!.type)

        controller.pause().stop().destroy()
        assertEquals(null, ItemRegistry.instance.getItem(10))
    }
    /** The spotlight guide dims the screen over a laid-out view with its guide image and goes by itself after 5 s. */
    @Test
    fun spotlightGuideShowsOverViewAndDismissesAfterFiveSeconds() {
        val (activity, button) = guideHost()
        val holder = GuideHolder()

        assertTrue(GuideShowTask(holder, button, activity).invoke())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val decor = activity.window.decorView as ViewGroup
        val mask = decor.getChildAt(decor.childCount - 1) as ViewGroup
        assertTrue(holder.guide!!.isShowing)
        assertEquals(R.drawable.quavilor_img_guide_click_2,
            shadowOf(((mask.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable).createdFromResId)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(holder.guide!!.isShowing)
        assertFalse((0 until decor.childCount).any { decor.getChildAt(it) === mask })
    }

    /** A tap on the highlighted view records the click time and clicks the view; a tap elsewhere leaves the guide up (outside taps don't close it). */
    @Test
    fun spotlightGuideTapOnTargetClicksItAndRecordsTime() {
        val (activity, button) = guideHost()
        var clicks = 0
        button.setOnClickListener { clicks++ }
        val holder = GuideHolder()
        GuideDialogTask(holder, button, activity).invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val decor = activity.window.decorView as ViewGroup
        val mask = decor.getChildAt(decor.childCount - 1)

        fun tap(x: Float, y: Float) {
            val now = SystemClock.uptimeMillis()
            mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        }
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        tap(at[0] + 300f, at[1] + 300f)
        assertEquals(0, clicks)
        assertTrue(holder.guide!!.isShowing)

        tap(at[0] + 10f, at[1] + 10f)
        assertEquals(1, clicks)
        assertTrue(MMKV.defaultMMKV().decodeLong("guide_click_time", 0L) > 0L)
    }

    private fun guideHost(): Pair<FragmentActivity, View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The locator asks for the window manager under a hidden name ("").
        Shadow.extract<ShadowContextImpl>(activity.baseContext)
            .setSystemService("", activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val container = FrameLayout(activity)
        val button = View(activity)
        container.addView(button, FrameLayout.LayoutParams(100, 60))
        activity.setContentView(container)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to button
    }
}
