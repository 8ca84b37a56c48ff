package app.manager

import app.start.assertColourStop
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.toast.dialog.ToastDialogFragment
import com.airbnb.lottie.LottieCompositionFactory
import java.time.Duration
import app.R
import app.bgm.BgmService
import app.androiddata.AndroidDataActivity
import app.permission2.PermissionActivity
import app.toast.dialog.MagicGuideDialog
import app.clicks.ConnectionGate
import app.clicks.PermissionRequester
import app.clicks.PermissionRetry
import app.clicks.setOnDebouncedClick
import app.functional.ValueConsumer
import app.settings.store.SettingsStore
import app.start.startWorkManager
import app.ui.welcome.WelcomeDialog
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.cleanup.appmanager.ui.AppListAdapter
import app.main.cleanup.manager.data.AppInfoRepository
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertThrows

@RunWith(RobolectricTestRunner::class)
class ManagerMiscTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The welcome dialog asks for consent; agreeing hands true to the caller. */
    @Test
    fun welcomeConsentAgreeAnswersTrue() {
        val activity = activity()
        val answers = ArrayList<Boolean>()
        PermissionRequester.showWelcome(activity, ValueConsumer { answers.add(it) })
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WelcomeDialog>().single()
        dialog.binding.agreeButton.performClick()
        idle()
        assertEquals(listOf(true), answers)
    }

    /** An empty permission list needs no asking. */
    @Test
    fun noPermissionsIsGranted() {
        val answers = ArrayList<Boolean>()
        PermissionRequester.requestPermissions(activity(), emptyArray(), ValueConsumer { }, ValueConsumer { answers.add(it) })
        assertEquals(listOf(true), answers)
    }

    /** A refused consent shows the welcome again, up to two tries; OK answers true at once. */
    @Test
    fun permissionRetryGivesUpAfterTwoTries() {
        val activity = activity()
        val answers = ArrayList<Boolean>()
        PermissionRequester.requestCount = 0
        val retry = PermissionRetry(ValueConsumer { answers.add(it) }, activity)
        retry.invoke(0)
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is WelcomeDialog })
        assertTrue(answers.isEmpty())
        retry.invoke(null)
        assertEquals(listOf(false), answers)
        retry.invoke(-1)
        assertEquals(listOf(false, true), answers)
    }

    /** A forced check stores its time and hands true to the waiting callback once; an unforced one waits for the online config. */
    @Test
    fun connectionGateStoresTimeAndFiresCallbackOnce() {
        val gate = ConnectionGate.instance
        val answers = ArrayList<Boolean>()
        gate.pendingCallback = ValueConsumer { answers.add(it) }
        assertFalse(gate.checkAndStart("t"))
        assertTrue(answers.isEmpty())

        val before = System.currentTimeMillis()
        assertTrue(gate.checkAndStart("t", force = true))
        assertEquals(listOf(true), answers)
        assertNull(gate.pendingCallback)
        assertTrue(SettingsStore.getInstance().kv.decodeLong("", 0L) >= before) // the key is a hidden string
    }

    /** The retry delay is 0 with no network, else 10 s while the stored value is under 1000 and 3 s after. */
    @Test
    fun retryDelayFollowsNetworkAndStoredValue() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val kv = SettingsStore.getInstance().kv
        kv.encode("", 10L)
        assertEquals(10000L, ConnectionGate.instance.GetRetryDelayMillis())
        kv.encode("", 5000L)
        assertEquals(3000L, ConnectionGate.instance.GetRetryDelayMillis())
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(0L, ConnectionGate.instance.GetRetryDelayMillis())
    }

    /** Quick repeated taps on a debounced view count once; a tap after the window counts again. */
    @Test
    fun debouncedClickDropsQuickRepeats() {
        val view = View(activity())
        var clicks = 0
        view.setOnDebouncedClick { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        Thread.sleep(600)
        view.performClick()
        assertEquals(2, clicks)
    }

    /** The music service plays its sound in a loop, and stop lets the player go. */
    @Test
    fun backgroundMusicPlaysLoopedAndStops() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildService(BgmService::class.java,
            Intent(app, BgmService::class.java).setAction("action_play")).create().startCommand(0, 1)
        val service = controller.get()
        val player: MediaPlayer = service.mediaPlayer!!
        assertTrue(player.isLooping)
        assertTrue(player.isPlaying)

        controller.withIntent(Intent(app, BgmService::class.java).setAction("action_stop")).startCommand(0, 2)
        assertNull(service.mediaPlayer)
    }

    /** The magic-camera guide shows another face effect than the current one; confirming answers that effect's ordinal. */
    @Test
    fun magicGuideSuggestsAnotherEffectAndAnswersItsOrdinal() {
        val results = ArrayList<Int>()
        val dialog = MagicGuideDialog()
        dialog.showNowAndReturnResult(activity().supportFragmentManager, "magic").subscribe { results.add(it) }
        idle()
        val root = dialog.requireView()
        val shown = shadowOf(root.findViewById<ImageView>(R.id.iv_content)!!.drawable).createdFromResId
        val ordinals = mapOf(R.drawable.magic_camera_img_pop_bl to 0, R.drawable.magic_camera_img_pop_mhl to 2,
            R.drawable.magic_camera_img_pop_xbzh to 3)
        // No effect is handed in, so the current one is "back to childhood" (1) and is never suggested.
        assertTrue(shown in ordinals)

        root.findViewById<View>(R.id.btn_confirm)!!.performClick()
        idle()
        assertEquals(listOf(ordinals[shown]), results)
    }

    /** Cancelling the magic-camera guide answers -2. */
    @Test
    fun magicGuideCancelAnswersMinusTwo() {
        val results = ArrayList<Int>()
        val dialog = MagicGuideDialog()
        dialog.showNowAndReturnResult(activity().supportFragmentManager, "magic").subscribe { results.add(it) }
        idle()
        dialog.requireView().findViewById<View>(R.id.btn_cancel)!!.performClick()
        idle()
        assertEquals(listOf(-2), results)
    }

    /** The toast dialog shows its message with its animation and closes itself when the animation ends. */
    @Test
    fun toastDialogShowsMessageAndClosesWhenAnimationEnds() {
        // The animation's asset name is hidden (""): Lottie finds it cached under "asset_".
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
        val results = ArrayList<Int>()
        val dialog = ToastDialogFragment().apply { arguments = Bundle().apply { putString("", "Saved") } }
        dialog.showNowAndReturnResult(activity().supportFragmentManager, "toast").subscribe { results.add(it) }
        assertEquals("Saved", dialog.requireView().findViewById<TextView>(R.id.tv_message)!!.text.toString())
        assertTrue(results.isEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(0), results)
    }

    /**
     * Android/data help: the access dialog's "open" button stops at the hidden tree uri before it starts the help page;
     * the help page itself stops at its hidden highlight colour once its layout is set, and a tap on it closes it.
     */
    @Test
    fun androidDataHelpStopsAtItsHiddenStrings() {
        val dialog = Robolectric.buildActivity(PermissionActivity::class.java,
            Intent().putExtra("", "/Android/data")).setup().get() // the path extra's key is hidden
        assertThrows(IllegalArgumentException::class.java) { dialog.findViewById<View>(R.id.open)!!.performClick() }
        assertNull(shadowOf(dialog).nextStartedActivity)

        val controller = Robolectric.buildActivity(AndroidDataActivity::class.java)
        assertColourStop { controller.create() }
        val page = controller.get()
        page.findViewById<View>(R.id.root_layout)!!.performClick()
        assertTrue(page.isFinishing)
    }

    /** The app manager page sets out its list and tab bar, then stops at its hidden title colour (`""`). */
    @Test
    fun appManagerPageStopsAtItsHiddenTitleColour() {
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java)
        assertColourStop { controller.create() }
        val page = controller.get()
        assertEquals(0, page.findViewById<TabLayout>(R.id.tabs)!!.tabCount)
        assertNull(page.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!.adapter)
    }

    /** The app list reads the installed packages; the installed-app model refuses its hidden id, so none is kept. */
    @Test
    fun installedAppsReachTheAppModelWhichRefusesItsHiddenId() {
        val context = RuntimeEnvironment.getApplication()
        val info = PackageInfo().apply {
            packageName = "com.example.notes"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; sourceDir = "" }
        }
        shadowOf(context.packageManager).installPackage(info)
        assertThrows(IllegalArgumentException::class.java) { AppInfoRepository.load(context) }
        assertTrue(AppInfoRepository.config.isEmpty())
    }

    /** "Uninstall" with no app checked opens no settings page and tells the user. */
    @Test
    fun uninstallWithNothingCheckedOpensNothing() {
        val page = Robolectric.buildActivity(AppManagerActivity::class.java).get()
        AppListAdapter(mutableSetOf(), page, true).openSelectedAppSettings()
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
