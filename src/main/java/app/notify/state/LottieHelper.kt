package app.notify.state

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

object LottieHelper {
    fun playAnimation(
        lottieView: LottieAnimationView,
        animationPath: String,
        repeatCount: Int,
        onAnimationEnd: () -> Unit
    ) {
        lottieView.visibility = View.VISIBLE
        lottieView.setAnimation(animationPath)
        lottieView.repeatCount = repeatCount
        lottieView.repeatMode = LottieDrawable.RESTART
        
        lottieView.addAnimatorListener(
            AnimationEndListener(animationPath, repeatCount, onAnimationEnd)
        )
    }
    
    fun stopAnimation(lottieView: LottieAnimationView) {
        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
        }
    }
    
    // Continues from the current frame if the animation has already progressed, otherwise starts it.
    fun toggleAnimation(lottieView: LottieAnimationView) {
        if (lottieView.progress > 0f) {
            lottieView.resumeAnimation()
        } else {
            lottieView.playAnimation()
        }
    }
    
    class AnimationEndListener(
        path: String,
        count: Int,
        private val onEnd: () -> Unit
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEnd.invoke()
        }
    }
}
