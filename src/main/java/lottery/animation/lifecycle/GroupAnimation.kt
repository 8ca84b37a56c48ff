/*
 * Runs two ObjectAnimators on one view in parallel inside an AnimatorSet and forwards the set's
 * lifecycle callbacks to the inherited liveData as AnimationEvent objects. animate builds a new
 * set, attaches the shared listener, applies one duration and a DecelerateInterpolator, and starts
 * it. The listener posts null instead of an event whenever animatorSet is null, which is the state
 * after release.
 */
package lottery.animation.lifecycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class GroupAnimation(
    layoutProvider: LifecycleOwner,
    onEnd: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(layoutProvider, onEnd) {

    var animatorSet: AnimatorSet? = null

    /**
     * One listener object serves every set this instance builds, and each callback checks
     * animatorSet at the moment it fires.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            liveData.setValue(if(animatorSet != null) AnimationEvent.CancelEvent() else null)
        }

        override fun onAnimationEnd(animator: Animator) {
            liveData.setValue(if(animatorSet != null) AnimationEvent.EndEvent(animator) else null)
        }

        override fun onAnimationRepeat(animator: Animator) {
            liveData.setValue(if(animatorSet != null) AnimationEvent.RepeatEvent() else null)
        }

        override fun onAnimationStart(animator: Animator) {
            liveData.setValue(if(animatorSet != null) AnimationEvent.StartEvent(animator) else null)
        }
    }

    /**
     * Cancelling before the field is cleared lets a running set's cancel and end callbacks still
     * see animatorSet and post real CancelEvent and EndEvent objects.
     */
    override fun release() {
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    override fun pause() {
        animatorSet?.pause()
    }

    // Runs two endlessly repeating property animations on the view together
    override fun animate(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()

        // The property names come from the o00Oo calls, and both children run through the same
        // values.
        val primaryAnimator = ObjectAnimator.ofFloat(view, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 183), *values)
        val secondaryAnimator = ObjectAnimator.ofFloat(view, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 175), *values)
        // With infinitely repeating children the set never finishes on its own, so an EndEvent
        // comes only from cancel or end.
        secondaryAnimator.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        primaryAnimator.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        animatorSet?.apply {
            addListener(listener)
            // The set's duration and interpolator are applied to both children, so each cycle of
            // each child lasts duration ms.
            setDuration(duration)
            interpolator = DecelerateInterpolator()
            play(primaryAnimator).with(secondaryAnimator)
        }
        animatorSet?.start()
    }

    override fun resume() {
        animatorSet?.resume()
    }

}
