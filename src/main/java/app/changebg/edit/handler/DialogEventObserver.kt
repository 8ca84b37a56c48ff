/*
 * Handles UI state emissions by acting only on ShowError. It logs the error message, calls dismiss
 * on the activity's adapterProvider and shows the image-error dialog. Each Int result from that
 * dialog goes to a new GalleryPickLambda, which reads the activity through this observer.
 */
package app.changebg.edit.handler

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.core.modules.common.base.ShowError
import app.core.modules.common.base.UiState
import app.cache.LogProvider
import app.dialog.tips.ChangeBgImageErrorDialog
import app.text.StringDecoder
import support.text.TextDecoder

class DialogEventObserver<T>(
    val activity: BackgroundEditActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        // A null state, or any state other than ShowError, reaches the empty else branch and does
        // nothing.
        when (val state = t as UiState?) {
            is ShowError -> {
                LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 85) + state.message)
                activity.adapterProvider.dismiss()
                ChangeBgImageErrorDialog().showNowAndReturnResult(
                    activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 166)
                ).subscribe { GalleryPickLambda(this@DialogEventObserver)(it) }
            }
            else -> {}
        }
    }
}
