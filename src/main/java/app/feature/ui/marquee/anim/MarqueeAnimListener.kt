/*
 * Follows the marquee's in-animation. When a transition ends, it advances the current index,
 * wrapping to 0 past the last item, adds a view for the new item and clears the animating flag
 * that onAnimationStart sets.
 */
package app.feature.ui.marquee.anim

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimListener(val marqueeView: MarqueeView) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        ++marqueeView.currentIndex

        // Wrap around to the first item after the last one
        if (marqueeView.currentIndex >= marqueeView.items.size) {
            marqueeView.currentIndex = 0
        }

        val view = marqueeView.createView(marqueeView.items[marqueeView.currentIndex])
        // The view is added only when it has no parent, since adding a view that is already
        // attached would throw.
        if (view.parent == null)
            marqueeView.addView(view)

        marqueeView.isAnimating = false
    }

    override fun onAnimationStart(animation: Animation) {
        // A transition is already running, drop this one
        if (marqueeView.isAnimating) {
            animation.cancel()
        }
        marqueeView.isAnimating = true
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
