package app.framework

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.settings.decimal.WagerPresenter
import app.start.startWorkManager
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BalanceEngineTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A new balance starts at 8.88 and wins 0.4-0.6 in the lowest band; it stops at the cap, and a new engine reads it back from the store. */
    @Test
    fun balanceStartsCapsAndPersists() {
        val engine = WagerPresenter()
        engine.initModel()
        idle()
        assertEquals(8.88f, engine.getCurrentValue(), 0.0001f)
        val gain = engine.computeGain()
        assertTrue("gain $gain", gain in 0.4f..0.6f)

        engine.addValue(100f)
        idle()
        assertEquals(90f, engine.getCurrentValue(), 0.0001f)
        assertEquals(0f, engine.computeGain(), 0f)
        assertEquals("90.000", engine.formatValue(90f))

        val reloaded = WagerPresenter()
        reloaded.initModel()
        idle()
        assertEquals(90f, reloaded.getCurrentValue(), 0.0001f)
    }

    /** The cash progress bar counts up to the money it is given and keeps the max bar 30 below the max. */
    @Test
    fun cashProgressCountsUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = CashProgressLayout(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(layout)
        assertSame(layout, layout.binding.view)
        layout.mMax = 100
        assertEquals(70, layout.mMaxProgress.get())
        layout.mMoney = 40f
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(40, layout.mProgress.get())
    }
}
