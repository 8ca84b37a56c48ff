/*
 * Drives LoadingDialog's progress from animation events. An update event carries a number in name,
 * which is shown as a percent and set on the progress bar. The end event sets animationStarted and
 * finishes loading.
 */
package app.loading.dialog

import lottery.animation.lifecycle.AnimationEvent
import app.dispatch.ValueObserver

class ProgressObserver<T>(
    val scope: LoadingObserveScope
) : ValueObserver<AnimationEvent> {
    override fun onChanged(latestValue: AnimationEvent) {
        if (latestValue.isUpdate()) {
            latestValue.name?.let { name ->
                with(LoadingDialog.getBinding(scope.dialog)) {
                    try {
                        // toInt truncates, so "42.7" shows as 42%, and a non-numeric name throws
                        // into the catch.
                        val progress = name.toFloat().toInt()
                        val percentage = "$progress%"
                        percentText.text = percentage
                        progressBar.progress = progress
                    } catch (e: Exception) {
                        LoadingDialog.logger.tag(LoadingDialog.TAG)
                            .error(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 170) + e.message)
                        // A bad value logs the error and sets the bar to 10, but the percent text
                        // keeps its last value.
                        val progress = 10
                        progressBar.progress = progress
                    }
                }

            }
        } else if (latestValue.isEnd()) {
            val owner = scope.dialog
            owner.animationStarted = true
            LoadingDialog.finishLoading(owner)
        }
    }
}
