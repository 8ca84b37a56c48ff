package app.networkpart

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import app.notify.state.LottieHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import app.notify.fragment.NotifyDialogFragment
import app.functional.ValueConsumer
import app.menu.model.MenuEntry
import app.notify.state.MmkvHolder
import app.permission.ShellExecutor
import app.permission.TrafficStatsMonitor
import permission.PermissionFragment
import permission.PermissionHost
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowTrafficStats
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.clock.ClockController
import app.framework.workStates
import app.framework.runWorker
import app.network.data.NetworkData
import app.network.data.NetworkStateReceiver
import app.notification.state.NotificationCache
import app.notification.state.NotificationTracker
import app.permission.guide.PermissionGuideActivity
import app.permission2.PermissionActivity
import app.receiver.AppActionReceiver
import app.start.startWorkManager
import app.store2.MmkvStore
import app.widget.SpeedWidgetViews
import app.widget.WidgetUpdateScheduler
import app.widget.memory.MemoryWidgetProvider
import app.widget2.WidgetProvider
import androidx.work.ListenableWorker
import cn.wvandroidutq.hdyctsalloy.R
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import lib.core.common.base.storage.kv.EsContentAdViewBinding
import notification.relay.NotificationRelayService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkNotifyTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = ShadowLooper.idleMainLooper()

    /** Wi-Fi switch and connection broadcasts as the receiver handles them end up in the NetworkData singleton. */
    @Test
    fun networkReceiverPublishesWifiAndConnectionState() {
        val receiver = NetworkStateReceiver()
        receiver.handleWifiState(WifiManager.WIFI_STATE_ENABLED)
        idle()
        assertEquals(WifiState.TYPE_WIFI_ENABLED, NetworkData.instance.wifiState.value)
        receiver.handleWifiState(12345)
        idle()
        assertEquals(WifiState.TYPE_WIFI_UNKNOWN, NetworkData.instance.wifiState.value)

        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        receiver.updateNetworkState(info)
        idle()
        val event = NetworkData.instance.networkEvent.value!!
        assertEquals(NetworkState.DISCONNECTED, event.state)
        assertTrue(event.force)
    }

    /** A speed widget placed on the home screen shows the rate and its bar; enabling it books the updater, whose run refreshes it and books the next. */
    @Test
    fun speedWidgetShowsRateAndBooksUpdates() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.sou)
        val view = widgets.getViewFor(id)
        assertNotNull(view.findViewById<TextView>(R.id.u42)!!.text)
        assertNotNull(view.findViewById<ProgressBar>(R.id.dgl))

        WidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        assertTrue(WidgetUpdateScheduler.enabled)
        assertTrue(awaitBooked(SpeedWidgetUpdaterWork::class.java.name))
        assertEquals(ListenableWorker.Result.success(), runWorker(SpeedWidgetUpdaterWork::class.java.name))
    }

    /** The bar shows the rate against the highest rate seen, and a new highest rate is kept. */
    @Test
    fun speedBarIsMeasuredAgainstHighestRate() {
        val store = MmkvStore.getInstance().mmkv
        store.encode("", 2000L)
        val parent = FrameLayout(app)
        val low = SpeedWidgetViews.buildRemoteViews(app, 500L)!!.apply(app, parent)
        assertEquals(25, low.findViewById<ProgressBar>(R.id.dgl)!!.progress)

        val high = SpeedWidgetViews.buildRemoteViews(app, 4000L)!!.apply(app, parent)
        assertEquals(100, high.findViewById<ProgressBar>(R.id.dgl)!!.progress)
        assertEquals(4000L, store.decodeLong("", 0))
    }

    /** The widget's stop button ends the updates; run starts them again. */
    @Test
    fun stopAndRunButtonsSwitchUpdates() {
        WidgetUpdateScheduler.enabled = true
        AppActionReceiver().onReceive(app, Intent(AppActionReceiver.MANUAL_STOP_ACTION))
        assertFalse(WidgetUpdateScheduler.enabled)
        AppActionReceiver().onReceive(app, Intent(AppActionReceiver.MANUAL_RUN_ACTION))
        assertTrue(WidgetUpdateScheduler.enabled)
        assertTrue(awaitBooked(SpeedWidgetUpdaterWork::class.java.name))
    }

    /** The memory widget shows the used memory in percent with the matching ring step; its updater refreshes it. */
    @Test
    fun memoryWidgetShowsUsedPercent() {
        val am = app.getSystemService(ActivityManager::class.java)
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 1000; availMem = 250 })
        // The code asks for the activity manager under a hidden service name
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", am)

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        val view = widgets.getViewFor(id)
        assertEquals("75", view.findViewById<TextView>(R.id.percent)!!.text.toString())
        val ring: Drawable = view.findViewById<ImageView>(R.id.percent_icon)!!.drawable
        assertEquals(R.drawable.scenes_cir_9, shadowOf(ring).createdFromResId)

        assertEquals(ListenableWorker.Result.success(), runWorker(MemoryWidgetUpdaterWork::class.java.name))
    }

    private fun notification(pkg: String, key: Int, title: String?): StatusBarNotification {
        val n = Notification.Builder(app, "c").apply { if (title != null) setContentTitle(title) }.build()
        return StatusBarNotification(pkg, pkg, key, null, Process.myUid(), 0, 0, n, Process.myUserHandle(), 1000L + key)
    }

    /** The listener holds the notifications of the chosen apps only; the cancel-all broadcast cancels and drops them. */
    @Test
    fun notificationListenerTracksChosenAppsAndCancels() {
        NotificationCache.keyMap["com.chosen"] = "com.chosen"
        val service = Robolectric.setupService(NotificationRelayService::class.java)

        service.onNotificationPosted(notification("com.chosen", 1, "hello"))
        service.onNotificationPosted(notification("com.other", 2, "other"))
        service.onNotificationPosted(notification("com.chosen", 3, null))
        idle()
        assertEquals(listOf("hello"), NotificationTracker.trackedItems().map { it.title })
        assertEquals("com.chosen", NotificationTracker.trackedItems().single().url)
        assertTrue(NotificationTracker.listeners.value!!.visible)

        // The actions are hidden, so the cancel-all action is the one the receiver matches first
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(""))
        idle()
        assertTrue(NotificationTracker.trackedItems().isEmpty())
    }

    /** The clock registers its time receiver once, keeps the calendar current and lets the receiver go. */
    @Test
    fun clockRegistersAndUnregistersTimeReceiver() {
        val before = System.currentTimeMillis()
        val clock = ClockController()
        assertTrue(clock.receiverRegistered.get())
        assertTrue(clock.calendarLive.value!!.timeInMillis >= before)
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === clock.timeReceiver })

        clock.unregister()
        assertFalse(clock.receiverRegistered.get())
        assertFalse(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === clock.timeReceiver })
    }

    /** The Android/data dialog keeps the folder the picker returns, with a lasting grant, and closes; its close button sets the shown flag and closes. */
    @Test
    fun androidDataDialogKeepsChosenFolder() {
        // The path extra's key is a hidden string
        val intent = Intent(app, PermissionActivity::class.java).putExtra("", "/Android/data")
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        assertEquals("/Android/data", activity.path)

        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
        val data = Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val onResult = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        onResult.isAccessible = true
        onResult.invoke(activity, 200, Activity.RESULT_OK, data)
        assertEquals(tree.toString(), activity.getSharedPreferences("", Context.MODE_PRIVATE).getString("", null))
        assertTrue(app.contentResolver.persistedUriPermissions.any { it.uri == tree })
        assertTrue(activity.isFinishing)

        val second = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        second.findViewById<View>(R.id.close)!!.performClick()
        assertTrue(second.isFinishing)
        assertTrue(EsContentAdViewBinding.getBoolean("", false))
    }

    /** A tap on the permission guide closes it. */
    @Test
    fun permissionGuideClosesOnTap() {
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        activity.guideEmptyView.performClick()
        assertTrue(activity.isFinishing)
    }

    /** The app filter lists the installed user apps; the ones saved as unchecked come first, unchecked, and are not held. */
    @Test
    fun notificationAppFilterKeepsSavedChoice() {
        val pm = shadowOf(app.packageManager)
        for ((pkg, label) in listOf("com.a" to "Alpha", "com.b" to "Beta")) {
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
        // The saved choice's key is a hidden string
        MmkvHolder.mmkv.encode("", "{\"com.b\":\"com.b\"}")

        NotificationCache.instance.refreshAll()
        var list: List<MenuEntry>? = null
        for (i in 0 until 100) {
            idle()
            list = NotificationCache.cacheLazy.value.value
            if (list != null) break
            Thread.sleep(50)
        }
        val ours = list!!.filter { it.key == "com.a" || it.key == "com.b" }
        assertEquals(listOf("com.b" to false, "com.a" to true), ours.map { it.key to it.selected })
        assertTrue(NotificationCache.keyMap.containsKey("com.a"))
        assertFalse(NotificationCache.keyMap.containsKey("com.b"))
    }

    /** The permission delegate answers "no" while no host is set, and hands the calls on to the host once one is. */
    @Test
    fun permissionDelegateForwardsToHost() {
        val delegate = PermissionFragment.instance
        delegate.value = null // app start sets the news part's widget pinner
        val answers = ArrayList<Boolean>()
        delegate.requestPermission(ValueConsumer { answers.add(it) })
        assertEquals(listOf(false), answers)
        assertNull(delegate.createFragment(1, "t"))
        assertFalse(delegate.isGranted)

        val page = Fragment()
        delegate.value = object : PermissionHost {
            override fun createFragment(requestCode: Int, tag: String): Fragment = page
            override fun requestPermission(limit: ValueConsumer<Boolean>) = limit.accept(true)
            override val isPermanentlyDenied = false
            override val isGranted = true
        }
        delegate.requestPermission(ValueConsumer { answers.add(it) })
        assertEquals(listOf(false, true), answers)
        assertSame(page, delegate.createFragment(1, "t"))
        assertTrue(delegate.isGranted)
        delegate.value = null
    }

    /** A shell command gives its exit code; an empty command is not run. (Its output is read with a hidden charset name, so it comes back empty here.) */
    @Test
    fun shellCommandGivesExitCode() {
        assertEquals(0, ShellExecutor.runCommand("true").exitCode)
        assertEquals(1, ShellExecutor.runCommand("false").exitCode)
        assertEquals(-1, ShellExecutor.runCommand("").exitCode)
    }

    /** Without per-app traffic counts (as here) the monitor reports no traffic. */
    @Test
    fun trafficMonitorReportsZeroWithoutPerAppCounts() {
        TrafficStatsMonitor.updateNetworkSpeed()
        ShadowTrafficStats.setTotalRxBytes(5_000_000)
        Thread.sleep(100)
        assertEquals(0L, TrafficStatsMonitor.updateNetworkSpeed())
    }

    /** The notification-access dialog names the app; confirm closes it with RESULT_OK, cancel with no result. */
    @Test
    fun notifyAccessDialogHandsBackTheAnswer() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Int>()
        val confirm = NotifyDialogFragment()
        confirm.showForResult(host.supportFragmentManager, "notify").subscribe { answers.add(it) }
        val message = confirm.dialog!!.findViewById<TextView>(R.id.tv_message)!!.text.toString()
        assertEquals(host.getString(R.string.app_name), message)
        confirm.dialog!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
        idle()
        val cancel = NotifyDialogFragment()
        cancel.showForResult(host.supportFragmentManager, "notify").subscribe { answers.add(it) }
        cancel.dialog!!.findViewById<View>(R.id.btn_cancel)!!.performClick()
        idle()
        assertEquals(listOf(Activity.RESULT_OK, 0), answers)
        assertFalse(confirm.isAdded || cancel.isAdded)
    }

    /** The Lottie helper starts an animation from its start, stops it, and resumes it where it stopped. */
    @Test
    fun lottieHelperPlaysStopsAndResumes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = LottieAnimationView(host)
        host.setContentView(view, ViewGroup.LayoutParams(100, 100))
        view.setComposition(
            LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.0","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}""", null).value!!
        )
        LottieHelper.toggleAnimation(view)
        assertTrue(view.isAnimating)
        view.progress = 0.5f
        LottieHelper.stopAnimation(view)
        assertFalse(view.isAnimating)
        LottieHelper.toggleAnimation(view)
        assertTrue(view.isAnimating)
        assertEquals(0.5f, view.progress, 0.01f)
    }

    /** Waits (up to 10 s) for a request for the worker: its unique work name is hidden (""), shared with other
     *  workers whose requests may replace it before the test looks. */
    private fun awaitBooked(className: String) =
        (1..100).any { workStates(className).isNotEmpty() || run { Thread.sleep(100); false } }
}
