/*
 * Suspends for one second, then posts ad loading to the ContentSourceWrapper held in
 * viewModelLazy; when loadAd answers, it calls oOO0Oo00(false) on adLoading and, only on first
 * launch, resumes the observer's continuation with loadResult.
 */
package app.scenes.loading

import app.functional.ValueConsumer
import app.scenes3.ScenesActivity
import app.ui.core.common.ContentSourceWrapper
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

internal suspend fun LoadingObserver<*>.AdLoadingCoroutine() {
    delay(1000)
    (viewModel.viewModelLazy.value as ContentSourceWrapper).post(Runnable {
        ScenesActivity.viewModelOf(viewModel).loadAd(viewModel, object : ValueConsumer<Boolean> {

            override fun accept(it: Boolean?) {
                ScenesActivity.viewModelOf(viewModel).adLoading.oOO0Oo00(false)
                if (viewModel.firstLaunch) {
                    // A Continuation may be resumed only once, so a second answer while
                    // firstLaunch is still true would throw IllegalStateException.
                    continuation.resume(viewModel.loadResult)
                }
            }
        })
    })
}
