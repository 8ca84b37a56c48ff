/*
 * Second step run by ProgressClickListener. On the main thread it closes the loading dialog and
 * shows a confirmation dialog for the selected items. It then marks those items as selected and
 * posts a BoolFlag event before it lets the step runner go on.
 */
package com.vellafen.gallery

import androidx.lifecycle.lifecycleScope
import app.gallery.data.entity.MediaItem
import app.album.guide.RecycledConfirmDialog
import app.flag.BoolFlag
import app.gallery.task.ImageSelection
import app.foundation.android.base.common.helper.StepRunner
import com.strings.guard.core.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DismissAndCollectJob(
    private val progressClickListener: ProgressClickListener,
    private val imageSet: MutableList<MediaItem>
) : StepRunner.Step() {

    override suspend fun run(): Boolean {
        // The step stays suspended until the launched block calls resume, so the runner moves on
        // only after the dialog has been shown.
        return suspendCoroutine {
            val continuation = StepRunner.StepContinuation(it)
            val scope = progressClickListener.host.lifecycleScope
            // Dialogs and the fragment manager must be used on the main thread, and the job is
            // tied to the activity's lifecycle.
            scope.launch(Dispatchers.Main) {
                if (progressClickListener.host.loadingDialog.isShowing) {
                    progressClickListener.host.loadingDialog.dismiss()
                }

                // The dialog gets its own copy of the list, so later changes to imageSet do not
                // change what it shows.
                RecycledConfirmDialog.newInstance(ArrayList<MediaItem>().apply {
                    addAll(imageSet)
                }, StringDecoder.decode(byteArrayOf(), 189)).show(
                    progressClickListener.host.supportFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 205)
                )
                ImageSelection.getInstance().updateSelection(imageSet, true)
                EventBus.getDefault().post(BoolFlag(true))

                // Resumes with true on every path, so this step never stops the runner.
                continuation.resume(true)
            }
        }
    }
}
