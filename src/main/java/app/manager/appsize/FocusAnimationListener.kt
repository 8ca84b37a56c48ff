/*
 * When focus changes and the activity's searchInput is focused, animates an integer from 120 to
 * 333 density-scaled pixels over 400 ms. Each frame goes to ResizeAnimationListener, and
 * PageLoader is handed onEnd, which hides middleLayout and searchButton and shows
 * searchCloseButton. The view and hasFocus arguments are not consulted.
 */
package app.manager.appsize

import android.animation.ValueAnimator
import android.view.View
import app.framework.AppComponentHolder
import app.manager.AppManagerActivity
import app.protect.calls.ResourceCalls

class FocusAnimationListener(val owner: AppManagerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (owner.searchInput.isFocused) {
            val onEnd = {
                owner.middleLayout.visibility = View.GONE
                owner.searchButton.visibility = View.GONE
                owner.searchCloseButton.visibility = View.VISIBLE
            }

            // Converts dp to pixels with round-half-up: at density 2.0, 120 * 2.0 + 0.5 = 240.5,
            // which truncates to 240 (end gives 666).
            val start = ResourceCalls.metricsOf(byteArrayOf(), 201, AppComponentHolder.baseAppComponent.context().resources).density.let { (120f * it + 0.5f).toInt() }
            val end = ResourceCalls.metricsOf(byteArrayOf(), 201, AppComponentHolder.baseAppComponent.context().resources).density.let { (333f * it + 0.5f).toInt() }

            val animator = ValueAnimator.ofInt(start, end)
                .setDuration(400)
            animator.addUpdateListener(ResizeAnimationListener(owner))
            animator.addListener(PageLoader(onEnd))
            animator.start()
        }
    }
}
