package app.anim.fly

import android.view.ViewGroup
import android.widget.ImageView
import lottery.animation.lifecycle.FloatAnimation
import app.dispatch.MutableValue
import app.ui.base.BaseActivity

/**
 * 在动画值上注册 [FloatValueObserver]，由其驱动飞行中的临时 View
 */
class FlyAnimObserver(
    val animator: BaseActivity,
    val listener: AnimHelper.AnimCallback?,
    val view: ImageView,
    val from: AnimHelper.Bounds,
    val to: AnimHelper.Bounds,
    val group: ViewGroup,
    delay: Long
): Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        (p1 as MutableValue<FloatAnimation.DataHolder>).observeWith(animator, FloatValueObserver(this))

        return Unit
    }
}
