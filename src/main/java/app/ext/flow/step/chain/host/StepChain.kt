package app.ext.flow.step.chain.host

import app.foundation.android.base.common.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a step to [runner] that waits until [block] answers through its continuation (true goes on, false ends). */
fun addStep(runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.addStep(object : StepRunner.Step() {
        override suspend fun run(): Boolean = suspendCoroutine { block(it) }
    })
}
