/*
 * Handles a click on the scan action for the media currently held in the selection repository.
 * When something is selected, it logs a click event typed by the fragment's sort mode and shows a
 * loading message. It then queues three steps on a StepRunner and launches it in the fragment's
 * scope. The first step inserts each selected file into the image media store, the second shows
 * another loading message, and the last hides the loading view. Each step suspends until it
 * resumes its own continuation with true.
 */
package com.vellafen.module.mediaClean

import android.view.View
import app.foundation.android.base.common.helper.StepRunner
import app.analytics.EventLogger
import app.selection.SelectionRepository
import app.cleanup.sort.ImageCleanFragment
import app.functional.MediaEntry
import app.media.images.ImageMediaStore
import app.storage.util.AppHolder.getContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanClickListener(
    private val loadingDialog: ImageCleanFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val selectedItems = SelectionRepository.instance.selectedItems
        // With nothing selected, no event is logged, no dialog is shown and no steps are queued.
        if (selectedItems.isEmpty()) return
        val itemType = ImageCleanFragment.modelOf(loadingDialog).sortMode
        val from = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 10)
        // Sort modes 2 and 4 each pick their own event type, and any other value falls back to the
        // default type.
        val type = when (itemType) {
            2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
            4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
            else -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
            }
        }

        EventLogger.logClick(from, type)

        with(loadingDialog) {
            showLoading(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 78))
            // This keeps taps outside the dialog from dismissing it while the steps run.
            setCanceledOnTouchOutside(false)
            val runner = StepRunner(null)
            runner.apply {
                addStep(ScanFirstStep(selectedItems))
                addStep(ScanSecondStep(selectedItems))
                addStep(object : StepRunner.Step() {
                    override suspend fun run(): Boolean {
                        return suspendCoroutine { cont ->
                            val stepCont = StepRunner.StepContinuation(cont)
                            hideLoading()
                            stepCont.resume(true)
                        }
                    }
                })
            }
            // The runner only starts here, inside the fragment's scope, so its work is tied to
            // that scope.
            scope.launch {
                runner.run()
            }
        }
    }

    /**
     * Runs the inserts off the main thread and resumes the suspended step only after every entry
     * has been handled.
     */
    inner class ScanFirstStep(private val selectedItems: ArrayList<MediaEntry>) :
        StepRunner.Step() {
        override suspend fun run(): Boolean {
            return suspendCoroutine { cont ->
                val stepCont = StepRunner.StepContinuation(cont)
                loadingDialog.scope.launch(Dispatchers.IO) {
                    selectedItems.forEach {
                        ImageMediaStore().insertImage(
                            getContext(),
                            it.path!!
                        )
                    }
                    // The two-second pause keeps the loading view visible after the inserts
                    // finish, before the step reports success.
                    delay(2000)
                    stepCont.resume(true)
                }
            }
        }
    }

    inner class ScanSecondStep(selectedItems: ArrayList<MediaEntry>) :
        StepRunner.Step() {
        override suspend fun run(): Boolean {
            return suspendCoroutine { cont ->
                val stepCont = StepRunner.StepContinuation(cont)
                loadingDialog.scope.launch {
                    // showLoading updates the dialog, so it is switched to the main dispatcher,
                    // and the one-second delay below holds this message before the final step
                    // hides it.
                    withContext(Dispatchers.Main) {
                        loadingDialog.showLoading(
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 114),
                        )
                    }
                    delay(1000)
                    stepCont.resume(true)
                }
            }
        }
    }
}
