/*
 * Base view model exposing LiveData for a finish signal and a dialog signal.
 */
package app.ui.base2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.value.EmptyState

abstract class BaseViewModel2 : ViewModel() {
    val finishEvent = MutableLiveData<Boolean>()
    val dialogEvent = MutableLiveData<EmptyState>()
}
