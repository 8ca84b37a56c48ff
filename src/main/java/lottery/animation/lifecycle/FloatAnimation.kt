/*
 * Drives a ValueAnimator over float values and publishes its lifecycle to the inherited liveData.
 * Each frame posts an UpdateEvent holding the value formatted by WagerPresenter, and start and end
 * post StartEvent and EndEvent. Both animate and startWithInterpolator build a fresh animator,
 * attach the listeners and then start it. Pause, resume and release act on whichever animator is
 * current.
 */
package lottery.animation.lifecycle

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

import app.settings.decimal.WagerPresenter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class FloatAnimation(
    layoutProvider: LifecycleOwner,
    onEnd: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(layoutProvider, onEnd) {

    /**
     * This is null until a start method runs and again after release, and every method here does
     * nothing while it is null.
     */
    var animator: ValueAnimator? = null

    override fun release() {
        animator?.cancel()
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    /**
     * This must run after animator is assigned and before start, or the first start callback and
     * frames are missed.
     */
    fun attachListeners() {
        // Publishes every animated value as formatted text
        animator?.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            // The cast holds because both start methods build the animator with ofFloat. An update
            // that arrives once release has cleared the field posts null instead of an event.
            liveData.setValue(if(this.animator != null) AnimationEvent.UpdateEvent(WagerPresenter.instance.formatValue(value)) else null)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                liveData.setValue(AnimationEvent.EndEvent(animator))
            }

            override fun onAnimationStart(animator: Animator) {
                liveData.setValue(AnimationEvent.StartEvent(animator))
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        animator =
            ValueAnimator.ofFloat(*values)
        animator?.apply {
            setDuration(duration)
        }
        attachListeners()
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }

    /**
     * Unlike animate, this takes no view and adds a start delay, so with delay 300 and duration
     * 1000 the values change from 300 ms to 1300 ms after start.
     */
    fun startWithInterpolator(delay:Long, duration: Long, interpolator:TimeInterpolator, vararg values:Float){
        animator = ValueAnimator.ofFloat(*values)
        animator?.apply {
            setDuration(duration)
        }
        animator?.setInterpolator(interpolator)
        animator?.startDelay = delay
        attachListeners()
        animator?.start()
    }
}
