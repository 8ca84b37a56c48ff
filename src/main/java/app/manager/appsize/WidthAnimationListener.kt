/*
 * Performs the same per-frame update as the resize listener: the animated value becomes the search
 * input's width.
 */
package app.manager.appsize

import android.animation.ValueAnimator
import app.manager.AppManagerActivity

class WidthAnimationListener(val host: AppManagerActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = host.searchInput.layoutParams
        // The cast requires an animator that produces Int values.
        params.width = (animation.animatedValue) as Int
        host.searchInput.requestLayout()
    }
}
