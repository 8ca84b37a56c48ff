package app.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** ViewModel base: work started with [launchOn] ends when the ViewModel is cleared. */
abstract class BaseViewModel : ViewModel() {

    fun launchOn(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(dispatcher, block = block)
}
