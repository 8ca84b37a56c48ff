/*
 * Listener that playAnimationOnce attaches before a bounded, non-repeating play. When the
 * animation ends or is cancelled, it strips all animator listeners from the view and reports true,
 * whichever way the run stopped.
 */
package app.scenes.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.functional.ValueConsumer
import app.scenes.model.GridCell
import com.airbnb.lottie.LottieAnimationView

/**
 * 场景窗口动画结束监听器（playAnimationOnce 专用）。
 *
 * 行为同 [ViewAnimEndListener]。
 */
class SceneAnimEndListener(
    val animationView: LottieAnimationView,
    range: GridCell,
    val callback: ValueConsumer<in Boolean>
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // Because this also removes itself, the listener cannot fire again on a later play of the
        // same view.
        animationView.removeAllAnimatorListeners()
        callback.accept(true)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animationView.removeAllAnimatorListeners()
        callback.accept(true)
    }
}
