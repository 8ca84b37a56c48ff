/*
 * Reports the end of a one-shot Lottie playback. When the animation ends or is cancelled, it
 * removes every listener from the view and passes true to the callback, so callers cannot tell a
 * cancelled run from a finished one.
 */
package app.scenes.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.functional.ValueConsumer
import com.airbnb.lottie.LottieAnimationView

/**
 * 一次性动画结束监听器。
 *
 * 动画结束或取消时调用 [LottieAnimationView.removeAllAnimatorListeners] 并以 `true` 回调 [callback]。
 */
class AnimEndListener(
    val animationView: LottieAnimationView,
    private val callback: ValueConsumer<in Boolean>
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // This clears every animator listener on the view, not just this one.
        animationView.removeAllAnimatorListeners()
        callback.accept(true)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animationView.removeAllAnimatorListeners()
        callback.accept(true)
    }
}
