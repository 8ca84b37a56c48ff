package app.common.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** ViewModel base: work started with [launchOn] ends when the ViewModel is cleared. */
abstract class BaseViewModel : ViewModel() {

    /** Loading message while a request runs, null once it is done: binding pages show and close their loading dialog by it. */
    val requestLoading = MediatorLiveData<String?>()

    fun launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context, block = block)
}
