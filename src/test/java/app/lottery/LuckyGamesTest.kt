package app.lottery

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.notify.state.MmkvHolder
import app.reward.dialog.AwardDialogFragment
import app.reward.dialog.GiftBigDialogFragment
import app.reward.dialog.LotteryRedPacketFragment
import app.reward.dialog.LotteryRedPacketSucFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.common.dialog.BaseBindingFragment
import app.settings.decimal.WagerPresenter
import com.airbnb.lottie.LottieCompositionFactory
import com.base.core.app.store.rx.RxStore
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import app.start.assertRouteStop
import app.start.startWorkManager
import androidx.core.content.ContextCompat
import com.frame.core.sdk.net.api.ApiService
import com.alibaba.android.arouter.exception.HandlerException
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyGamesTest {
    /** Errors that reach the app's crash handler (which ends the process) are kept here instead. */
    private val uncaught = mutableListOf<Throwable>()
    private var crashHandler: Thread.UncaughtExceptionHandler? = null
    private val server = MockWebServer()

    @Before
    fun setUp() {
        startWorkManager()
        crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> uncaught += error }
        server.start()
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        server.shutdown()
    }

    /** Runs the main looper until [done] holds; what stops it on the way is kept in [uncaught]. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { uncaught += it }
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; uncaught: $uncaught")
    }

    /**
     * The wheel in its own host, `LotteryActivity` (route /lottery/main): the host colours the status bar and stops at
     * its page's hidden route path (ARouter refuses ""); the page that route names, `LotteryFragment`, is then added as
     * the host adds it. The wheel loads its state from the config server, a tap on start spends one chance (counted on
     * the first task and stored on the device), the wheel turns to the drawn prize band and then shows that band's
     * dialog. Closing a gold or gift-bag prize puts the coins over the page, but they don't fly: the coin fly finds its
     * screen only in an `app.ui.base.BaseActivity`, and the game host has another base, so no coin lands.
     * The wallet sends the wheel's local broadcast (its action is hidden: "").
     */
    @Test
    fun wheelInLotteryActivitySpendsAChanceButItsCoinsDoNotFly() {
        server.enqueue(MockResponse().setBody(
            """{"residueNum":30,"totalNum":30,"autoLottery":false,"tasks":[{"progress":0},{"progress":0},{"progress":0}]}"""
        ))
        ApiService.getInstance().baseUrl = server.url("/lottery").toString()
        val controller = Robolectric.buildActivity(LotteryActivity::class.java)
        assertRouteStop { controller.create() }
        val activity = controller.get()
        assertEquals(ContextCompat.getColor(activity, com.module.res.lottery.R.color.color_lottery_main), activity.window.statusBarColor)
        val page = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page, page.javaClass.simpleName).commit()
        controller.start().postCreate(null).resume().visible()
        val viewModel = page.getViewModel()
        waitFor { viewModel.lotteryData.value != null }
        val dial = page.binding.layoutDial
        assertEquals(3, dial.rvTasks.adapter!!.itemCount)
        assertEquals("30", dial.residueDegreeView.numText.text.toString())

        dial.ivStart.performClick()
        assertEquals(29, viewModel.residueCount.value)
        assertEquals("29", dial.residueDegreeView.numText.text.toString())
        assertEquals(1, viewModel.lotteryData.value!!.tasks[0].progress)
        assertEquals(View.GONE, dial.vGuide.visibility)
        assertTrue(MmkvHolder.mmkv.decodeString(LotteryViewModel.KEY_LOTTERY_DATA)!!.contains("\"residueNum\":29"))

        val dialog = when (page.lotteryResult!!.weight) {
            60 -> AwardDialogFragment::class.java
            15 -> LotteryRedPacketFragment::class.java
            else -> GiftBigDialogFragment::class.java
        }
        assertTrue(activity.supportFragmentManager.fragments.none { dialog.isInstance(it) })
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)) }.exceptionOrNull()?.let { uncaught += it }
        waitFor { activity.supportFragmentManager.fragments.any { dialog.isInstance(it) } }
        assertEquals(1, page.currentIndex)

        if (page.lotteryResult!!.weight == 15) {
            // the red packet's chances text is built from hidden strings; its span runs past the text and it stops
            assertTrue(uncaught.any { it is IndexOutOfBoundsException })
        } else {
            // each coin is added to the page's root, and would be removed as it lands
            val flown = mutableListOf<String>()
            page.binding.rootLayout.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) { flown += "added" }
                override fun onChildViewRemoved(parent: View, child: View) { flown += "landed ${page.binding.ivCoin.visibility}" }
            })
            activity.supportFragmentManager.fragments.filterIsInstance<BaseBindingFragment>().single().dismiss()
            waitFor { flown.isNotEmpty() }
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)) }.exceptionOrNull()?.let { uncaught += it }
            assertEquals(List(4) { "added" }, flown)
            assertEquals(View.VISIBLE, page.binding.ivCoin.visibility)
        }

        val received = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent.action }
        }, IntentFilter(""))
        page.binding.goldView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(""), received)
    }

    /**
     * The wheel's host [LotteryActivity] takes its page from a hidden route (""), which ARouter refuses; past that stop
     * the page goes into the host's content as the host adds it. The server's count of spins left (4) shows, a spin leaves 3.
     * Recreated, the host keeps its restored page.
     */
    @Test
    fun wheelCountsDownFromTheServersCount() {
        server.enqueue(MockResponse().setBody(
            """{"residueNum":4,"totalNum":30,"autoLottery":false,"tasks":[{"progress":0},{"progress":0},{"progress":0}]}"""
        ))
        ApiService.getInstance().baseUrl = server.url("/lottery").toString()
        val host = Robolectric.buildActivity(LotteryActivity::class.java)
        val stop = assertThrows(HandlerException::class.java) { host.create() }
        assertTrue(stop.stackTrace.any { it.className.endsWith("_ARouter") && it.methodName == "build" })
        val page = LotteryFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commit()
        host.start().resume()
        waitFor { page.getViewModel().lotteryData.value != null }
        assertEquals("4", page.binding.layoutDial.residueDegreeView.numText.text.toString())

        // recreated, the host keeps the page that its fragment manager restores and adds none
        server.enqueue(MockResponse().setBody(
            """{"residueNum":4,"totalNum":30,"autoLottery":false,"tasks":[{"progress":0},{"progress":0},{"progress":0}]}"""
        ))
        host.recreate()
        val restored = host.get().supportFragmentManager.fragments.filterIsInstance<LotteryFragment>().single()
        waitFor { restored.getViewModel().lotteryData.value != null }
        val dial = restored.binding.layoutDial
        assertEquals("4", dial.residueDegreeView.numText.text.toString())

        dial.ivStart.performClick()
        assertEquals(3, restored.getViewModel().residueCount.value)
        assertEquals("3", dial.residueDegreeView.numText.text.toString())
    }

    /**
     * A tap on scratch loads the card's Lottie animation; its asset is named by a hidden string (""), so the test
     * puts the composition in Lottie's cache under that asset's key, where the page's loader finds it. The card plays (with system animations
     * off, as here, Lottie ends it at once), then counts the
     * scratch (one fewer left, the day stored on the device) and pays the drawn award: gold and gift bag show their
     * dialog and add to the balance, a red packet offers its chances first.
     */
    @Test
    fun scratchCardScratchesAndPaysOut() {
        WagerPresenter.instance.initModel()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val viewModel = page.viewModel()
        waitFor { true }
        val left = viewModel.remainingTimes
        val balance = WagerPresenter.instance.getCurrentValue()
        val card = page.binding.scratchLayout

        LottieCompositionFactory.fromJsonStringSync(
            """{"v":"5.5.2","fr":30,"ip":0,"op":15,"w":100,"h":100,"layers":[]}""", "asset_"
        )
        card.scratchBtn.performClick()
        // the Lottie hand over the scratch button names a hidden animation, which Lottie can't load: kept in [uncaught]
        runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { uncaught += it }

        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)) }.exceptionOrNull()?.let { uncaught += it }
        waitFor { viewModel.scratchedEvent.value == true }
        assertTrue(card.scratchBtn.isEnabled)
        assertEquals(left - 1, viewModel.remainingTimes)
        assertEquals(1, viewModel.scratchTimes)
        waitFor { RxStore.instance().getString("")?.contains("\"scratchCount\":${left - 1}") == true }

        val dialogs = listOf(AwardDialogFragment::class.java, LotteryRedPacketFragment::class.java, LotteryRedPacketSucFragment::class.java)
        waitFor { activity.supportFragmentManager.fragments.any { f -> dialogs.any { it.isInstance(f) } } }
        if (activity.supportFragmentManager.fragments.none { it is LotteryRedPacketFragment }) {
            assertTrue(WagerPresenter.instance.getCurrentValue() > balance)
        }
    }
}
