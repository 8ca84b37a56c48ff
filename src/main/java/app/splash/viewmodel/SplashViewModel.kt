/*
 * Holds the splash progress LiveData and the timeout job, and cancels that job when the view model
 * is cleared.
 */
package app.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel2
import kotlinx.coroutines.Job

class SplashViewModel : BaseViewModel2() {

    var timeoutJob: Job? = null
    val progress = MutableLiveData<Float>()

    override fun onCleared() {
        timeoutJob?.cancel()
    }
}
