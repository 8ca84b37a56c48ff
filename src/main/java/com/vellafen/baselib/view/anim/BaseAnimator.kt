package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An animation on a view that follows a lifecycle: once registered it runs while [enabled] is set
 * and stops when the lifecycle is destroyed.
 */
abstract class BaseAnimator(val lifecycle: Lifecycle, val view: View) {

    val enabled = AtomicBoolean(false)

    val registry: Registry get() = Registry

    private var animator: Animator? = null

    abstract fun createAnimator(): Animator

    fun getAnimator(): Animator = animator ?: createAnimator().also { animator = it }

    fun start() {
        if (enabled.get() && !getAnimator().isStarted) getAnimator().start()
    }

    fun stop() {
        enabled.set(false)
        animator?.cancel()
        registry.unregister(this)
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) stop()
    }

    /** The running animators; each is started on register and let go when its lifecycle ends. */
    object Registry {
        private val animators = LinkedHashSet<BaseAnimator>()

        fun register(animator: BaseAnimator) {
            if (animators.add(animator)) {
                animator.lifecycle.addObserver(animator.lifecycleObserver)
                animator.start()
            }
        }

        fun unregister(animator: BaseAnimator) {
            if (animators.remove(animator)) {
                animator.lifecycle.removeObserver(animator.lifecycleObserver)
            }
        }
    }
}
