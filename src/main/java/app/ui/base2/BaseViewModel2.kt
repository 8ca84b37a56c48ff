package app.ui.base2

import androidx.lifecycle.MutableLiveData
import app.util.value.EmptyState
import app.lib.base.core.common.mvvm.viewmodel.MvvmViewModel

abstract class BaseViewModel2 : MvvmViewModel() {
    val finishEvent = MutableLiveData<Boolean>()
    val dialogEvent = MutableLiveData<EmptyState>()
}
