package app.framework

import androidx.appcompat.app.AppCompatActivity
import app.feature.ui.marquee.anim.MarqueeAnimListener
import app.feature.ui.marquee.anim.MarqueeStarter
import app.start.startWorkManager
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarqueeTest {

    @Before
    fun setUp() = startWorkManager()

    /** The marquee starts on its first item and, after each transition, moves on, wrapping to the first after the last. */
    @Test
    fun marqueeWrapsAround() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val marquee = MarqueeView(activity)
        marquee.items = mutableListOf("a", "b")
        MarqueeStarter(marquee, android.R.anim.slide_in_left, android.R.anim.slide_out_right).run()
        assertEquals(0, marquee.currentIndex)

        val listener = MarqueeAnimListener(marquee)
        val anim = marquee.inAnimation
        listener.onAnimationStart(anim)
        listener.onAnimationEnd(anim)
        assertEquals(1, marquee.currentIndex)
        listener.onAnimationEnd(anim)
        assertEquals(0, marquee.currentIndex)
    }
}
