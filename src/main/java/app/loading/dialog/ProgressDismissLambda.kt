/*
 * Handles a result code for a LoadingDialog: -1 resumes loading, and any other value closes the
 * dialog and its activity.
 */
package app.loading.dialog

import app.proxy.cache.Logger

class ProgressDismissLambda(val fragment: LoadingDialog) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (p1 != -1) {
            Logger.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 121))
            // dismissAllowingStateLoss lets the dismissal run even after the fragment's state has
            // been saved.
            fragment.dismissAllowingStateLoss()
            fragment.requireActivity().finish()
        } else {
            Logger.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 238))
            fragment.clickedBack = false
            val progress = LoadingDialog.getBinding(fragment).progressBar.progress
            // At 98 or below nothing finishes here, and ProgressObserver's end event can still
            // call finishLoading.
            if (progress == 99) {
                LoadingDialog.finishLoading(fragment)
            }
        }
    }
}
