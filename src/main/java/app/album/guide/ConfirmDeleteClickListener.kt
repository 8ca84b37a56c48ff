/*
 * On click, queues a complete-delete job for every item the confirm dialog holds, working on the
 * IO dispatcher, then on the main thread tells the dialog's listener and dismisses the dialog.
 */
package app.album.guide

import android.view.View
import app.gallery.task.TaskQueue
import app.gallery.task.Task
import app.gallery.job.recycled.CompletelyDeleteJob
import app.gallery.job.recycled.DeleteTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmDeleteClickListener(
    private val dialog: RecycledConfirmDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            for (holder in dialog.items) {
                TaskQueue().enqueue(
                    CompletelyDeleteJob(Task.Holder(DeleteTarget(holder).item))
                )
            }

            // The listener callback and dismissal touch the UI, so they run on Main, and only
            // after every job has been enqueued.
            withContext(Dispatchers.Main) {
                dialog.listener?.delete()
                dialog.dismiss()
            }
        }
    }
}
