package app.foundation.android.base.common.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.resume

/**
 * Runs suspending steps one after another; a step that answers false ends the run.
 * With a lifecycle owner, [pauseRunnable] and [resumeRunnable] follow its pause and resume.
 */
class StepRunner(owner: LifecycleOwner?) {

    var resumeRunnable: Runnable? = null

    var pauseRunnable: Runnable? = null

    /** Runs once the steps are over: all have run, or one answered false. */
    var onFinish: Runnable? = null

    /** Runs when the run is cancelled before its steps are over. */
    var onTimeout: Runnable? = null

    private val steps = mutableListOf<Step>()

    init {
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumeRunnable?.run()
                Lifecycle.Event.ON_PAUSE -> pauseRunnable?.run()
                else -> {}
            }
        })
    }

    fun addStep(step: Step) {
        steps += step
    }

    suspend fun run() {
        try {
            for (step in steps.toList()) {
                if (!step.run()) {
                    break
                }
            }
        } catch (e: CancellationException) {
            onTimeout?.run()
            throw e
        }
        onFinish?.run()
    }

    abstract class Step {
        abstract suspend fun run(): Boolean
    }

    /** Resumes the waiting step once; later answers are dropped. */
    class StepContinuation(private val continuation: Continuation<Boolean>) {
        private var resumed = false

        fun resume(value: Boolean) {
            if (!resumed) {
                resumed = true
                continuation.resume(value)
            }
        }
    }
}
