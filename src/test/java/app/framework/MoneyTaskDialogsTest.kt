package app.framework

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.gold.sync.UpdateScheduler
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.start.assertColourStop
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MoneyTaskDialogsTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    /** Builds the dialog of a route as ARouter would (the route tables are registered by hand; arg keys decode to ""). */
    private fun route(path: String, type: Class<out Fragment>, args: Bundle): Fragment {
        addRoute(path, RouteType.FRAGMENT, type)
        return ARouter.getInstance().build(path).with(args).navigation() as Fragment
    }

    /**
     * A reward dialog reached by its route shows only while reward updates are on: off, it goes at once; on, it is
     * shown and its content stops at its hidden colour (`Color.parseColor("")`), so the test goes no further.
     */
    @Test
    fun rewardDialogShowsOnlyWhileUpdatesAreOn() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpdateScheduler.enabled = false
        val off = route("/cornucopia/fmt/withdraw", WithdrawCashDialog::class.java, Bundle()) as WithdrawCashDialog
        off.show(host.supportFragmentManager, "off")
        idle()
        assertFalse(off.isAdded)

        UpdateScheduler.enabled = true
        val on = route("/cornucopia/fmt/withdraw", WithdrawCashDialog::class.java, Bundle()) as WithdrawCashDialog
        on.show(host.supportFragmentManager, "on")
        assertColourStop { idle() }
        assertTrue(on.isAdded)
    }
}
