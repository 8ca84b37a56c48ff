/*
 * Implements LifecycleAnimator with one ObjectAnimator at a time. animate builds and starts it
 * with the shared listener, which turns each animator callback into an AnimationEvent posted on
 * liveData. pause, resume and release act on the current animator and do nothing while it is null.
 */
package lottery.animation.lifecycle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.util.text.codec.strings.StringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 基于 ObjectAnimator 的动画实现
 *
 * @param owner 生命周期拥有者，用于自动管理动画生命周期
 * @param block 接收动画事件分发器的回调
 */
class ObjectAnimatorController(
    owner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) : LifecycleAnimator(owner, block) {

    /** 当前使用的动画实例 */
    var animator: ObjectAnimator? = null

    /** 动画状态监听器，负责转发各种动画回调事件 */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            liveData.setValue(animator?.let { AnimationEvent.StartEvent(animation) })
        }

        override fun onAnimationEnd(animation: Animator) {
            // 移除当前监听器
            animator?.removeListener(this)
            // The listener is detached before the end event is posted, so a restarted animator no
            // longer reports to liveData.
            liveData.setValue(animator?.let { AnimationEvent.EndEvent(animation) })
        }

        override fun onAnimationCancel(animation: Animator) {
            liveData.setValue(animator?.let { AnimationEvent.CancelEvent() })
        }

        override fun onAnimationRepeat(animation: Animator) {
            liveData.setValue(animator?.let { AnimationEvent.RepeatEvent() })
        }
    }

    /**
     * 释放所有动画资源
     */
    override fun release() {
        // cancel() must come before the fields are cleared. A running animator calls
        // onAnimationCancel and onAnimationEnd synchronously, and those events are only wrapped
        // while animator is still set.
        animator?.cancel()
        listener = null
        animator = null
    }

    /**
     * 暂停动画
     */
    override fun pause() {
        animator?.pause()
    }

    /**
     * 执行动画
     *
     * @param target 动画作用的目标视图
     * @param duration 动画持续时间
     * @param values 动画关键帧数值
     */
    override fun animate(target: View, duration: Long, vararg values: Float) {
        // Each call replaces the field with a new animator. The values are keyframes for the named
        // float property, so 0f, 1f runs from 0 to 1 over duration.
        animator = ObjectAnimator.ofFloat(target, StringDecoder.decode(byteArrayOf(), 134), *values)
        animator?.addListener(listener)
        // 初始化插值器
        animator?.interpolator = AccelerateDecelerateInterpolator()
        // 动画持续时间
        animator?.duration = duration
        animator?.start()
    }

    /**
     * 恢复动画
     */
    override fun resume() {
        animator?.resume()
    }
}
