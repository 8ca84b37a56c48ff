package app.framework

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.feature.ui.anim.AnimationLauncher
import app.settings.decimal.WagerPresenter
import app.start.startWorkManager
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GoldViewsTest {

    @Before
    fun setUp() = startWorkManager()

    /** Adding gold counts the view's number up from the balance to balance + added, as the observed animation values arrive. */
    @Test
    fun goldViewShowsCountedUpBalance() {
        // ComponentActivity.setContentView hands the activity to the view tree as its lifecycle owner
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = MySelfGoldView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        val presenter = WagerPresenter.instance
        presenter.getCurrentValue()
        shadowOf(Looper.getMainLooper()).idle()
        val start = presenter.getCurrentValue()

        view.setGoldNum(1.5f)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

        assertEquals(presenter.formatValue(start + 1.5f), view.myselfGold.text.toString())
    }

    /** The zoom pulse runs endlessly on the given view and is stopped when its host is destroyed. */
    @Test
    fun zoomPulseStartsOnView() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val button = Button(controller.get())
        controller.get().setContentView(button)

        AnimationLauncher.play(button, controller.get())

        val pulse = runningSets().single { set -> set.childAnimations.any { (it as ObjectAnimator).target === button } }
        assertTrue(pulse.isStarted)
        assertEquals(1000L, pulse.duration)
        assertTrue(pulse.childAnimations.all { shadowOf(it as ValueAnimator).actualRepeatCount == ValueAnimator.INFINITE })

        controller.pause().stop().destroy()
        assertFalse(pulse.isStarted)
    }

    /** The animator sets the main thread's animation handler is driving. */
    private fun runningSets(): List<AnimatorSet> {
        val handlerClass = Class.forName("android.animation.AnimationHandler")
        val handler = handlerClass.getMethod("getInstance").invoke(null)
        val callbacks = handlerClass.getDeclaredField("mAnimationCallbacks").apply { isAccessible = true }.get(handler) as List<*>
        return callbacks.filterIsInstance<AnimatorSet>()
    }
}
