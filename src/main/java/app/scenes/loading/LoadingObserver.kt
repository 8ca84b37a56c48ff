/*
 * Observer that reacts to a true value by detaching the activity's loadingObserver from adLoading
 * and launching AdLoadingCoroutine in the activity's lifecycleScope, so the coroutine is cancelled
 * when the activity is destroyed.
 */
package app.scenes.loading

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.scenes3.ScenesActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class LoadingObserver<T: Any>(val viewModel: ScenesActivity, val continuation: Continuation<Any?>): Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws ClassCastException for any value that is not a Boolean.
        if (value as Boolean) {
            val observer = viewModel.loadingObserver
            observer?.let {
                ScenesActivity.viewModelOf(viewModel).adLoading.removeObserver(it)
            }
            viewModel.lifecycleScope.launch {
                AdLoadingCoroutine()
            }
        }
    }
}
