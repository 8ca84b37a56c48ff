/*
 * Acts as the function FloatAnimation receives. When invoked with the animation's live event data,
 * it subscribes an AnimationStateObserver that uses this object's view, bounds, group and callback
 * to drive the flying copy.
 */
package app.anim.fly

import android.view.ViewGroup
import android.widget.ImageView
import lottery.animation.lifecycle.AnimationEvent
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseActivity

/**
 * 在动画值上注册 [AnimationStateObserver]，由其驱动飞行中的临时 View
 */
class FlyAnimObserver(
    val animator: BaseActivity,
    val listener: AnimHelper.AnimCallback?,
    val view: ImageView,
    val from: AnimHelper.Bounds,
    val to: AnimHelper.Bounds,
    val group: ViewGroup,
    delay: Long
): (MutableLiveData<AnimationEvent>) -> Unit {
    /**
     * The activity serves as lifecycle owner, so LiveData delivers events only while that activity
     * is active.
     */
    override fun invoke(p1: MutableLiveData<AnimationEvent>) {
        p1.observe(animator, AnimationStateObserver<Any?>(this))
    }
}
