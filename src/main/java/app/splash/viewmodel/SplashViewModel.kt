package app.splash.viewmodel

import app.dispatch.MutableValue
import app.ui.base2.BaseViewModel2
import kotlinx.coroutines.Job

class SplashViewModel : BaseViewModel2() {

    var timeoutJob: Job? = null
    val progress = MutableValue<Float>()

    override fun onCleared() {
        timeoutJob?.cancel()
    }
}
