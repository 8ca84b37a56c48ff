package app.adscreens

import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.view.Gravity
import ad.sdk.config.AppSettings
import app.ads.status.FragmentStageImpl
import app.ads.status.UnlockRedPackPlusFragment
import app.flow.fragment.PathRequest
import app.launch2.LaunchBuilder
import app.listener.Task
import com.tz.gg.appproxy.config.bean.FlowPath
import app.ads.core.ui.res.databinding.EmptyScreenBinding
import app.ads.dialog.EmptyScreenFragment
import app.lottie.model.LottieAnim
import app.lottie.model.LottieAnimObservable
import cn.wvandroidutq.hdyctsalloy.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.textscale.TextScaleDialog
import app.dialog.tips.ChangeBgHandleImageAniDialog
import app.dialog.tips.ChangeBgImageErrorDialog
import app.dialog.tips.ChangeBgTipsDialog
import app.dialog.tips.HomeAdDialog
import app.dialog.tips.TipsDialogFragment
import app.dialog.tips.WallpaperAdSettingSuccessDialog
import app.dialog.tips.WallpaperSettingWithBtnDialog
import app.proxy.cache.EventDispatcher
import app.settings.store.SettingsStore
import app.start.startWorkManager
import base.common.dialog.BaseBindingFragment
import lib.ui.display.scale.TextScaleManager
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TipsDialogsTest {

    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        startWorkManager()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the dialog in the host and collects the result code it hands on when it goes. */
    private fun show(dialog: BaseBindingFragment): MutableList<Int> {
        val results = mutableListOf<Int>()
        dialog.showNowAndReturnResult(host.supportFragmentManager, "dialog").subscribe { results.add(it) }
        idle()
        return results
    }

    /** Presses back on the dialog's window; true when the dialog still shows. */
    private fun back(dialog: BaseBindingFragment): Boolean {
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        return dialog.requireDialog().isShowing
    }

    /** Tips dialog: shows its text (both argument keys are hidden, so the message stands in both), confirm hands on -1, cancel -3. */
    @Test
    fun tipsDialogShowsTextAndHandsOnTheChoice() {
        val confirm = TipsDialogFragment.newInstance("Title", "Message")
        val confirmed = show(confirm)
        val binding = (confirm.view!!.tag as app.magic.camera.face.databinding.WithdrawCashBinding)
        assertEquals("Message", binding.messageText.text.toString())
        assertTrue(back(confirm))
        binding.confirmButton.performClick()
        idle()
        assertEquals(listOf(-1), confirmed)

        val cancel = TipsDialogFragment.newInstance("Title", "Message")
        val cancelled = show(cancel)
        (cancel.view!!.tag as app.magic.camera.face.databinding.WithdrawCashBinding).cancelButton.performClick()
        idle()
        assertEquals(listOf(-3), cancelled)
    }

    /** Change-background tips: title and note from the arguments; next hands on -1 and logs an event, cancel -3. */
    @Test
    fun changeBgTipsHandNextAndCancelOn() {
        val events = mutableListOf<String>()
        val sink = EventDispatcher.EventSink { event, _ -> events.add(event) }
        EventDispatcher.sinks.add(sink)
        try {
            val next = ChangeBgTipsDialog().apply { arguments = Bundle().apply { putString("", "Pick a photo") } }
            val nextResult = show(next)
            val binding = next.view!!.tag as app.camera.core.ui.databinding.ChangeBgTipsDialogBinding
            assertEquals("Pick a photo", binding.tvTitle.text.toString())
            assertEquals("Pick a photo", binding.tvNote.text.toString())
            assertTrue(back(next))
            binding.netx.performClick()
            idle()
            assertEquals(listOf(-1), nextResult)
            assertEquals(1, events.size)

            val cancel = ChangeBgTipsDialog()
            val cancelResult = show(cancel)
            (cancel.view!!.tag as app.camera.core.ui.databinding.ChangeBgTipsDialogBinding).cancel.performClick()
            idle()
            assertEquals(listOf(-3), cancelResult)
        } finally {
            EventDispatcher.sinks.remove(sink)
        }
    }

    /** Image-error dialog: positive and neutral buttons hand on their button codes; the processing dialog ignores back. */
    @Test
    fun changeBgErrorAndProcessingDialogs() {
        val error = ChangeBgImageErrorDialog()
        val positive = show(error)
        error.binding.btnPositive.performClick()
        idle()
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), positive)

        val error2 = ChangeBgImageErrorDialog()
        val neutral = show(error2)
        error2.binding.btnNeutral.performClick()
        idle()
        assertEquals(listOf(DialogInterface.BUTTON_NEUTRAL), neutral)

        val processing = ChangeBgHandleImageAniDialog()
        show(processing)
        assertTrue(back(processing))
        assertTrue(processing.isAdded)
    }

    /** Wallpaper-setting progress: an indeterminate drawable; negative and positive hand on their button codes. */
    @Test
    fun wallpaperSettingProgressHandsOnTheButtons() {
        val dialog = WallpaperSettingWithBtnDialog()
        val negative = show(dialog)
        assertNotNull(dialog.binding.progressBar.indeterminateDrawable)
        dialog.binding.btnNegative.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE), negative)

        val dialog2 = WallpaperSettingWithBtnDialog()
        val positive = show(dialog2)
        dialog2.binding.btnPositive.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), positive)
    }

    /**
     * Wallpaper set-success dialog: requests its native ad in the ad container; close hands on -2. (Its animation's
     * asset name is hidden, so Lottie reports that it can't parse it.)
     */
    @Test
    fun wallpaperSuccessDialogCloses() {
        val dialog = WallpaperAdSettingSuccessDialog()
        val result = mutableListOf<Int>()
        // Lottie parses on its executor; held here until the dialog is up, so its failure always comes on the looper.
        val parses = mutableListOf<Runnable>()
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { parses.add(it) }
        try {
            dialog.showNowAndReturnResult(host.supportFragmentManager, "dialog").subscribe { result.add(it) }
        } finally {
            LottieTask.EXECUTOR = executor
        }
        parses.forEach { it.run() }
        val stop = runCatching { idle() }.exceptionOrNull()
        assertEquals("Unable to parse composition", stop!!.message)
        assertEquals(View.VISIBLE, dialog.binding.adContainer.visibility)
        dialog.binding.btnNegative.performClick()
        idle()
        assertEquals(listOf(DialogInterface.BUTTON_NEGATIVE), result)
    }

    /** Home ad dialog: with no ad ready for its slot it asks for one and goes at once, handing on no choice. */
    @Test
    fun homeAdDialogGoesWhenNoAdIsReady() {
        val dialog = HomeAdDialog()
        val result = show(dialog)
        assertFalse(dialog.isAdded)
        assertEquals(listOf(0), result)
    }

    /** Text-size chooser: moving the bar selects its tab; confirm stores the level's scale; the shown time is stored. */
    @Test
    fun textScaleDialogStoresTheChosenScale() {
        val before = System.currentTimeMillis()
        val dialog = TextScaleDialog()
        show(dialog)
        assertEquals(1, dialog.binding.textScaleSeekBar.progress)
        assertTrue(SettingsStore.getInstance().kv.decodeLong("", 0L) >= before)

        dialog.binding.textScaleSeekBar.progress = 2
        assertTrue(dialog.binding.tab2.isSelected)
        assertFalse(dialog.binding.tab1.isSelected)
        dialog.binding.confirmButton.performClick()
        idle()
        assertEquals(2, TextScaleManager.getInstance().getLevel())
        assertEquals(TextScaleManager.getInstance().getScale(2), TextScaleManager.getInstance().scaleStore.getScale())
        assertFalse(dialog.isAdded)
    }

    /**
     * Lock-screen card: shows the battery charge; its settings popup offers "close card screen", and confirming the
     * alert stores the time the card was turned off and closes the screen.
     */
    @Test
    fun emptyScreenCardClosesFromItsSettings() {
        val battery = Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery)
        val before = System.currentTimeMillis()
        val fragment = EmptyScreenFragment.newInstance()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        runCatching { idle() }
        val binding = fragment.binding as EmptyScreenBinding
        assertEquals("57%", binding.progressText.text.toString())
        assertEquals(View.VISIBLE, binding.progressText.visibility)

        binding.imageToggle.performClick()
        assertFalse(binding.imageToggle.isEnabled)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.pw_item_close_cardscreen)!!.performClick()
        assertFalse(popup.isShowing)
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(SettingsStore.getInstance().kv.decodeLong("", 0L) >= before)
        assertTrue(host.isFinishing)
    }

    /** The card's animation loader: an animation that can't be loaded reaches its subscriber as an error. */
    @Test
    fun missingAnimationReachesItsSubscriberAsAnError() {
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { it.run() }
        try {
            val subscriber = LottieAnimObservable(LottieAnim("missing.json", "")).test()
            idle()
            subscriber.assertError(java.io.IOException::class.java)
        } finally {
            LottieTask.EXECUTOR = executor
        }
    }

    /**
     * Unlock red-packet page: its flow step (`FragmentStageImpl`; no launcher calls it here) launches a centred pending
     * page with its two ad slots; with no ad SDK the title slot's request fails and the page closes.
     */
    @Test
    fun unlockRedPackPageClosesWhenItsAdFails() {
        val step = FragmentStageImpl(PathRequest(FlowPath("home", "1", listOf("unlock"))))
        val page = step.createFragment(AppSettings.Route2(), object : Task { override fun run() {} })
        val launch = LaunchBuilder(host, page)
        step.bind(launch)
        assertTrue(launch.pending)
        assertEquals(Gravity.CENTER, launch.gravity)

        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        idle()
        assertNotNull((page as UnlockRedPackPlusFragment).view)
        assertTrue(host.isFinishing)
    }
}
