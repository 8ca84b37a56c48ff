package app.adgate

import androidx.lifecycle.LifecycleOwner
import app.foundation.android.base.common.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds steps to a [StepRunner] from blocks that answer through a continuation (true goes on, false ends the run). */
object EmbedAdGate {

    fun addStep(owner: LifecycleOwner, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
        runner.addStep(object : StepRunner.Step() {
            override suspend fun run(): Boolean = suspendCoroutine { block(it) }
        })
    }
}
