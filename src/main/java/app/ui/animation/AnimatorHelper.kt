/*
 * Builds a JitterAnimator for the given view and lifecycle, enabled with no start delay, and
 * removes it from its registry before registering it again.
 */
package app.ui.animation

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

/**
 * 一些常用的 [BaseAnimator] 注册的显示的效果
 */

/**
 * 抖动
 */
public fun createJitterAnimator(parent: View, lifecycle: Lifecycle): BaseAnimator {
    val animator = JitterAnimator(lifecycle, parent).apply {
        enabled.set(true)
        getAnimator().startDelay = 0
        registry.unregister(this)
        registry.register(this)
    }
    return animator
}
