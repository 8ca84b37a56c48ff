/*
 * Animates one float property of a view with an ObjectAnimator and relays its start, repeat,
 * cancel and end callbacks to the inherited liveData as AnimationEvent objects. animate creates
 * the animator, attaches the listener, sets an AccelerateDecelerateInterpolator and the duration,
 * then starts it.
 */
package lottery.animation.lifecycle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class ObjectFloatAnimation(
    layoutProvider: LifecycleOwner,
    onEnd: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(layoutProvider, onEnd) {

    var animator: ObjectAnimator? = null

    /**
     * Each callback posts null instead of an event when the animator field has already been
     * cleared.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            liveData.setValue(if(this@ObjectFloatAnimation.animator != null) AnimationEvent.CancelEvent() else null)
        }

        override fun onAnimationEnd(animator: Animator) {
            // The listener detaches itself before posting, so the EndEvent still goes out but that
            // animator reports nothing on any later run.
            this@ObjectFloatAnimation.animator?.removeListener(this)
            liveData.setValue(if(this@ObjectFloatAnimation.animator != null) AnimationEvent.EndEvent(animator) else null)
        }

        override fun onAnimationRepeat(animator: Animator) {
            liveData.setValue(if(this@ObjectFloatAnimation.animator != null) AnimationEvent.RepeatEvent() else null)
        }

        override fun onAnimationStart(animator: Animator) {
            liveData.setValue(if(this@ObjectFloatAnimation.animator != null) AnimationEvent.StartEvent(animator) else null)
        }
    }

    /**
     * Cancelling while the field is set means a running animator posts CancelEvent, then EndEvent
     * with the listener removed, before both fields are nulled.
     */
    override fun release() {
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        // The property name comes from the o00Oo call, and values such as 0f, 1f run from 0 to 1
        // over duration ms.
        animator =
            ObjectAnimator.ofFloat(view, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 166), *values)
        animator?.addListener(listener)
        animator?.apply {
            interpolator = AccelerateDecelerateInterpolator()
            setDuration(duration)
        }
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }
}
