/*
 * First step run by ProgressClickListener. It reports a tracking event, then enqueues one ItemTask
 * per selected media item on the IO dispatcher. After that it resumes the step runner.
 */
package com.vellafen.gallery

import androidx.lifecycle.lifecycleScope
import app.gallery.data.entity.MediaItem
import app.gallery.task.Task
import app.gallery.task.TaskQueue
import app.gallery.job.recycled.DeleteTarget
import app.gallery.job.recycled.ItemTask
import app.storage4.EventTracker
import app.foundation.android.base.common.helper.StepRunner
import com.strings.guard.core.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DrainStepsJob(
    private val progressClickListener: ProgressClickListener,
    private val imageSet: MutableList<MediaItem>
) :
    StepRunner.Step() {
    override suspend fun run(): Boolean {
        return suspendCoroutine {
            val continuation = StepRunner.StepContinuation(it)
            EventTracker.reportEvent(StringDecoder.decode(byteArrayOf(), 183))
            // Enqueueing runs off the main thread, while the runner waits on the suspended
            // coroutine until the loop ends.
            progressClickListener.host.lifecycleScope.launch(Dispatchers.IO) {
                // Queue one task per selected item
                for (mediaItem in imageSet) {
                    // With an empty selection nothing is queued, and the step still succeeds.
                    TaskQueue().enqueue(ItemTask(Task.Holder(DeleteTarget(mediaItem).item)))
                }
                continuation.resume(true)
            }
        }
    }
}
