package app.adscreens

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import app.award.AwardListener
import app.dialog.listener.MoneyTaskAdListener
import app.dialog.listener.MoneyTaskCloseListener
import app.dialog.listener.RedPacketTextObserver
import app.dialog.listener.WithdrawCashCloseListener
import app.dialog.listener.WithdrawCashCopyListener
import androidx.fragment.app.DialogFragment
import app.proxy.cache.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import java.time.Duration
import app.gold.sync.UpdateScheduler
import app.reward.dialog.AwardDialogFragment
import app.reward.dialog.GiftBigDialogFragment
import app.reward.dialog.PhraseWrongTipsDialog
import com.mc.cpyr.lib_common.dialog.GameAwardType
import dialog.AwardDialogController
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import app.framework.addRoute
import app.framework.startAdPipeline
import app.framework.stopAdPipeline
import app.reward.dialog.LotteryRedPacketFragment
import app.reward.dialog.LotteryRedPacketSucFragment
import app.settings.decimal.WagerPresenter
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {

    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        startWorkManager()
        startAdPipeline()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private val sinks = mutableListOf<EventDispatcher.EventSink>()

    @After
    fun tearDown() {
        EventDispatcher.sinks.removeAll(sinks)
        stopAdPipeline()
        RxJavaPlugins.reset()
        UpdateScheduler.enabled = true
    }

    /** The phrase game's award controller, as its view model holds it, collecting the awards it hands on. */
    private fun controller(type: GameAwardType, awards: MutableList<Float>) = AwardDialogController().apply {
        awardType = type
        listener = object : AwardDialogController.AwardListener {
            override fun onAward(amount: Float) {
                awards.add(amount)
            }

            override fun onAward(awardType: Float, coins: Int, gameAwardType: GameAwardType) {}
        }
    }

    /** Countdown ticks run on a test clock, subscribed at once. */
    private fun testClock() = TestScheduler().also { clock ->
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Runs the main looper until it is empty; what stops it on the way is skipped (the award button's Lottie overlay
     * names a hidden animation, which Lottie can't parse).
     */
    private fun settle() {
        for (i in 0 until 5) if (idle() == null) return
    }

    /** Runs the main looper; returns what stopped it, if anything. */
    private fun idle(): Throwable? = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

    private fun latestToast(): String = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(cn.wvandroidutq.hdyctsalloy.R.id.toast_text).text.toString()

    /**
     * Lottery chances dialog: its button asks for the rewarded ad, which fails (its hidden key is in no SDK position),
     * so it is disabled and a toast says the reward failed; close goes. (Its count line stops at a span over the
     * hidden text.)
     */
    @Test
    fun lotteryChancesDialogPlaysTheAdAndCloses() {
        val dialog = LotteryRedPacketFragment.newInstance(3)
        dialog.show(host.supportFragmentManager, "lottery")
        val stop = idle()
        assertTrue(stop!!.stackTrace.any { it.methodName == "setSpan" })

        dialog.binding.btnShare.performClick()
        idle()
        assertFalse(dialog.binding.btnShare.isEnabled)
        assertEquals(host.getString(cn.wvandroidutq.hdyctsalloy.R.string.get_award_err), latestToast())

        dialog.binding.btnClose.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    /** Win-amount dialog: shows "+N元", adds N to the balance, and closes from either button. */
    @Test
    fun lotteryWinDialogShowsAndAddsTheAmount() {
        WagerPresenter.instance.initModel()
        val before = WagerPresenter.instance.model.currentValue
        val dialog = LotteryRedPacketSucFragment.newInstance(2.5f)
        dialog.show(host.supportFragmentManager, "win")
        idle()
        assertEquals("+2.5\u5143", dialog.binding.tvAmount.text.toString())
        assertEquals(before + 2.5f, WagerPresenter.instance.model.currentValue, 0.001f)
        dialog.binding.tvCancel.performClick()
        idle()
        assertFalse(dialog.isAdded)

        val again = LotteryRedPacketSucFragment.newInstance(1f)
        again.show(host.supportFragmentManager, "win2")
        idle()
        again.binding.btnShare.performClick()
        idle()
        assertFalse(again.isAdded)
    }

    /** Shows the dialog of a route (added by hand), as its caller would, with empty arguments. */
    private fun <T : DialogFragment> open(path: String, type: Class<T>): T {
        addRoute(path, RouteType.FRAGMENT, type)
        val dialog = type.cast(ARouter.getInstance().build(path).with(Bundle()).navigation())!!
        dialog.show(host.supportFragmentManager, path)
        return dialog
    }

    /** Names of the events sent from now on. */
    private fun recordEvents() = mutableListOf<String>().also { events ->
        EventDispatcher.sinks.add(EventDispatcher.EventSink { event, _ -> events.add(event) }.also { sinks.add(it) })
    }

    /**
     * Money-task dialog (its content stops at a hidden colour before its buttons are set, so its handlers are called
     * as its buttons would), over the app's ad pipeline and the ad SDK stand-in: the video's ad key is hidden (""), so
     * no SDK position names it and the pipeline answers ERROR: the click's event goes, a toast says the reward failed
     * and the dialog stays (`REWARD`'s close and `SHOW_FAILED`'s event are not reached). Its close button sends its
     * event and closes it.
     */
    @Test
    fun moneyTaskDialogHandlersReportAndClose() {
        val path = "/libcommon/cornucopia/fm/video/dialog"
        val dialog = open(path, MoneyTaskDialog::class.java)
        idle()
        val events = recordEvents()
        MoneyTaskAdListener(dialog).onClick(null)
        idle()
        assertEquals(1, events.size)
        assertEquals(host.getString(cn.wvandroidutq.hdyctsalloy.R.string.get_award_err), latestToast())
        assertTrue(dialog.isAdded)

        val other = open(path, MoneyTaskDialog::class.java)
        idle()
        events.clear()
        MoneyTaskCloseListener(other).onClick(null)
        idle()
        assertEquals(1, events.size)
        assertFalse(other.isAdded)
    }

    /**
     * Withdraw dialog (its content stops at a hidden colour before its buttons are set; handlers called as the buttons
     * would): the withdraw button and the close button each send their event and close it.
     */
    @Test
    fun withdrawDialogButtonsReportAndClose() {
        for (press in listOf<(WithdrawCashDialog) -> Unit>(
            { WithdrawCashCopyListener(it).onClick(it.binding.btnWithdraw) },
            { WithdrawCashCloseListener(it).onClick(it.binding.ivClose) })) {
            val dialog = open("/cornucopia/fmt/withdraw", WithdrawCashDialog::class.java)
            idle()
            val events = recordEvents()
            press(dialog)
            idle()
            assertEquals(1, events.size)
            assertFalse(dialog.isAdded)
        }
    }

    /**
     * Red-packet dialog (amount 0, so its title skips its hidden colour): its buttons are set, and the counting
     * amount goes through `RedPacketDataHandler` to `RedPacketTextObserver`, which stops at its hidden colour; close
     * and the action button each close it.
     */
    @Test
    fun redPacketDialogClosesFromEitherButton() {
        for (button in listOf<(RedPacketDialog) -> View>({ it.binding.closeView }, { it.binding.actionButton })) {
            val dialog = open("/libcommon/cornucopia/fm/red_packet_award/dialog", RedPacketDialog::class.java)
            val stop = idle() ?: runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.exceptionOrNull()
            assertTrue(stop!!.stackTrace.any { it.className.startsWith(RedPacketTextObserver::class.java.name) })
            button(dialog).performClick()
            settle()
            assertFalse(dialog.isAdded)
        }
    }

    /**
     * Phrase-game award: the controller opens the award dialog through the reward loader. It shows the multiplier and
     * adds gold x multiplier to the balance (its gold view adds the gold once more); the video button asks for the
     * rewarded ad, which fails (its hidden key is in no SDK position), so the button is enabled again; close shows
     * after the 4 s countdown, and closing hands the award on to the game.
     */
    @Test
    fun awardDialogAddsTheGoldAndHandsTheAwardOnWhenClosed() {
        val clock = testClock()
        WagerPresenter.instance.initModel()
        settle()
        val before = WagerPresenter.instance.getCurrentValue()
        val awards = mutableListOf<Float>()
        controller(GameAwardType.GOLD, awards).showAwardDialog(2f, host)
        settle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<AwardDialogFragment>().single()
        val multiplier = dialog.binding.multiplierText.text.toString().toInt()
        assertEquals(before + 2f * multiplier + 2f, WagerPresenter.instance.getCurrentValue(), 0.001f)
        assertEquals(View.GONE, dialog.binding.closeView.visibility)

        dialog.binding.actionButton.performClick()
        settle()
        assertTrue(dialog.binding.actionButton.isEnabled)

        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        settle()
        assertEquals(View.VISIBLE, dialog.binding.closeView.visibility)
        dialog.binding.closeView.performClick()
        settle()
        assertFalse(dialog.isAdded)
        assertEquals(listOf(2f), awards)
    }

    /** Wrong-answer tips: counts down from 3, shows close after 4 s, and its button closes it and hands the award on. */
    @Test
    fun wrongAnswerTipsCountDownThenClose() {
        val clock = testClock()
        val awards = mutableListOf<Float>()
        controller(GameAwardType.INTELLECT_UNLOCK, awards).showAwardDialog(1f, host)
        settle()
        clock.triggerActions()
        settle()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<PhraseWrongTipsDialog>().single()
        assertEquals("3", dialog.binding.tvCountdown.text.toString())
        assertEquals(View.GONE, dialog.binding.gpCancel.visibility)
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        settle()
        assertEquals("", dialog.binding.tvCountdown.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.gpCancel.visibility)

        dialog.binding.actionView.performClick()
        settle()
        assertFalse(dialog.isAdded)
        assertEquals(listOf(1f), awards)
    }

    /** With reward updates off the loader shows no dialog and says the network failed. */
    @Test
    fun rewardLoaderRefusesWhileUpdatesAreOff() {
        UpdateScheduler.enabled = false
        controller(GameAwardType.GOLD, mutableListOf()).showAwardDialog(1f, host)
        settle()
        assertTrue(host.supportFragmentManager.fragments.none { it is AwardDialogFragment })
        assertEquals(host.getString(cn.wvandroidutq.hdyctsalloy.R.string.network_cnn_err), latestToast())
    }

    /**
     * Big gift dialog (the lottery wheel opens it through the reward loader; shown here in a host): shows "+N元" and
     * adds N to the balance; its timer counts down and becomes the close button after 4 s; the timer and the button
     * both close it.
     */
    @Test
    fun bigGiftDialogCountsDownAndCloses() {
        val clock = testClock()
        WagerPresenter.instance.initModel()
        val before = WagerPresenter.instance.model.currentValue
        val dialog = GiftBigDialogFragment.newInstance(3f)
        dialog.show(host.supportFragmentManager, "gift")
        settle()
        clock.triggerActions()
        settle()
        assertEquals("+3.0\u5143", dialog.binding.number.text.toString())
        assertEquals(before + 3f, WagerPresenter.instance.model.currentValue, 0.001f)
        assertEquals("3", dialog.binding.tvTimer.text.toString())
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        settle()
        assertTrue(dialog.binding.tvTimer.isEnabled)
        assertEquals("", dialog.binding.tvTimer.text.toString())
        dialog.binding.tvTimer.performClick()
        settle()
        assertFalse(dialog.isAdded)

        val again = GiftBigDialogFragment.newInstance(1f)
        again.show(host.supportFragmentManager, "gift2")
        settle()
        again.binding.btnLayout.performClick()
        settle()
        assertFalse(again.isAdded)
    }
}
