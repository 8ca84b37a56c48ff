/*
 * Removes every animator listener from the given Lottie view, this one included, once its
 * animation ends or is cancelled.
 */
package app.clean.junk.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

internal class AnimationStopListener(private val lottieView: LottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        lottieView.removeAllAnimatorListeners()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        lottieView.removeAllAnimatorListeners()
    }
}
