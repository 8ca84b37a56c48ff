/*
 * Fragment base that plays enter, idle and exit Lottie animations in order through a StepRunner,
 * while subclasses do the actual playing. initData registers three suspending steps and wires the
 * runner's pause and resume hooks to setAnimationPaused.
 */
package com.vellafen.sceneslib.ui

import app.functional.ValueConsumer
import app.ui.base2.BaseBindingFragment
import app.foundation.android.base.common.helper.StepRunner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 带lottie 动画的fragment
 */
public abstract class LottieFragment : BaseBindingFragment() {
    public abstract fun setAnimationPaused(paused: Boolean): Unit
    public abstract fun playIdleAnimation(finish: ValueConsumer<Boolean>): Unit
    public abstract fun playEnterAnimation(finish: ValueConsumer<Boolean>): Unit
    public abstract fun playExitAnimation(finish: ValueConsumer<Boolean>): Unit
    public override fun initData() {
        val runnerScope: CoroutineScope = lifecycleScope
        // The runner is local: only the launched coroutine and the step lambdas keep it reachable.
        val presenter: StepRunner = StepRunner(null)
        presenter.resumeRunnable = Runnable {
            this@LottieFragment.setAnimationPaused(false)
        }
        presenter.pauseRunnable = Runnable {
            this@LottieFragment.setAnimationPaused(true)
        }
        // Each step suspends until its animation reports completion
        presenter.addStep(object : StepRunner.Step() {
            // The step stays suspended until the subclass calls finish; the Boolean it passes is
            // handed to the continuation as this step's result, so each play method must call
            // finish exactly once.
            public suspend override fun run(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                this@LottieFragment.playEnterAnimation(ValueConsumer { stepContinuation.resume(it) })
            }
        })
        presenter.addStep(object : StepRunner.Step() {
            public suspend override fun run(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                this@LottieFragment.playIdleAnimation(ValueConsumer { stepContinuation.resume(it) })
            }
        })
        presenter.addStep(object : StepRunner.Step() {
            public suspend override fun run(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                this@LottieFragment.playExitAnimation(ValueConsumer { stepContinuation.resume(it) })
            }
        })
        // lifecycleScope cancels this run when the fragment's lifecycle is destroyed.
        runnerScope.launch {
            presenter.run()
        }
    }

    public override fun onDestroyView() {
        // Adds nothing beyond the superclass's teardown.
        super<BaseBindingFragment>.onDestroyView()
    }
}
