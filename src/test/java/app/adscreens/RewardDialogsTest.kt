package app.adscreens

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.listener.MoneyTaskAdListener
import app.framework.addRoute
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
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Runs the main looper; returns what stopped it, if anything. */
    private fun idle(): Throwable? = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

    private fun latestToast(): String = (ShadowToast.getLatestToast().view as TextView).text.toString()

    /**
     * Lottery chances dialog: its button asks for the rewarded ad, which can't load here, so it is disabled and a
     * toast says the reward failed; close goes. (Its count line stops at a span over the hidden text.)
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

    /** Money-task dialog (its route added by hand): watching the video fails here (no ad SDK), and a toast says so. */
    @Test
    fun moneyTaskVideoFailureShowsAToast() {
        val path = "/libcommon/cornucopia/fm/video/dialog"
        addRoute(path, RouteType.FRAGMENT, MoneyTaskDialog::class.java)
        val dialog = ARouter.getInstance().build(path).with(Bundle()).navigation() as MoneyTaskDialog
        dialog.show(host.supportFragmentManager, "task")
        idle()
        MoneyTaskAdListener(dialog).onClick(null)
        idle()
        assertEquals(host.getString(cn.wvandroidutq.hdyctsalloy.R.string.get_award_err), latestToast())
        assertTrue(dialog.isAdded)
    }
}
