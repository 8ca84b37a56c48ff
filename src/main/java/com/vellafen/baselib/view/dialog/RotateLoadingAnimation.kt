/*
 * Each call builds a new animation that spins a view endlessly around its own center, one turn per
 * 900 ms.
 */
package com.vellafen.baselib.view.dialog

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object RotateLoadingAnimation : () -> RotateAnimation {

    override fun invoke(): RotateAnimation {
        // The pivot values 0.5 of the view's own size put the rotation center at its middle;
        // ending at 359 avoids repeating the 0/360 angle at each loop restart.
        val animation =
            RotateAnimation(
                0F,
                359F,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        // 一直无限循环
        animation.repeatCount = Animation.INFINITE
        animation.duration = 900
        // A linear interpolator keeps the speed constant, so there is no slowdown at each loop
        // boundary.
        animation.interpolator = LinearInterpolator()
        return animation
    }
}
