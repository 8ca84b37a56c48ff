/*
 * Removes one flying icon from its container when its animator ends and forwards start and end to
 * the optional callbacks.
 */
package app.anim.fly

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 飞行动画监听器，处理动画开始和结束事件
 */
class FlyAnimatorListener(
    val container: ViewGroup,
    val icon: ImageView,
    val endCallback: AnimHelper.AnimCallback?,
    val animator: ValueAnimator,
    val startCallback: AnimHelper.AnimCallback?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        startCallback?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        // 动画结束时移除图标
        container.removeView(icon)
        // Hands over the animator given at construction rather than the callback argument.
        endCallback?.onAnimationEnd(animator)
    }

    /**
     * Android follows a cancel with onAnimationEnd, so a cancelled icon is still removed there.
     */
    override fun onAnimationCancel(animation: Animator) {
        // 不处理取消事件
    }

    override fun onAnimationRepeat(animation: Animator) {
        // 不处理重复事件
    }
}
