/*
 * Resets a marquee and starts it on its items. It clears old views and animations, shows the first
 * item and, with more than one item, loads the in and out animations, applies the custom duration
 * when set and starts flipping. run throws when there are no items.
 */
package app.feature.ui.marquee.anim

import android.view.animation.AnimationUtils
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeStarter(val marqueeView: MarqueeView, val inAnimRes: Int, val outAnimRes: Int) : Runnable {

    override fun run() {
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()

        if (marqueeView.items == null || marqueeView.items.isEmpty()) {
            throw RuntimeException(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 48))
        }

        marqueeView.currentIndex = 0
        marqueeView.addView(marqueeView.createView(marqueeView.items[0]))

        // A single item is shown without animation, and flipping is not started.
        if (marqueeView.items.size > 1) {
            val inAnim = AnimationUtils.loadAnimation(marqueeView.context, inAnimRes)
            if (marqueeView.customDuration) inAnim.duration = marqueeView.duration.toLong()
            marqueeView.setInAnimation(inAnim)

            val outAnim = AnimationUtils.loadAnimation(marqueeView.context, outAnimRes)
            if (marqueeView.customDuration) outAnim.duration = marqueeView.duration.toLong()
            marqueeView.setOutAnimation(outAnim)

            marqueeView.startFlipping()
        }

        if (marqueeView.inAnimation != null) marqueeView.inAnimation.setAnimationListener(MarqueeAnimListener(marqueeView))
    }
}
