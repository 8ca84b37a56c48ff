package app.animation.progress

import android.animation.ValueAnimator
import android.view.View

/** Pulses a bound view (its alpha) over [duration] ms, over and over, until [animator] is cancelled. */
class ProgressAnimator {
    var duration: Long = 1000

    var animator: ValueAnimator? = null
        private set

    fun bind(view: View) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0.3f, 1f).apply {
            duration = this@ProgressAnimator.duration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { view.alpha = it.animatedValue as Float }
            start()
        }
    }
}
