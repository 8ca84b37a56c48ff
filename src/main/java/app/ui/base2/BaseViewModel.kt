/*
 * View-model base adding LiveData for a finish signal and a dismiss-loading signal, plus a support
 * view model obtained lazily on first access.
 */
package app.ui.base2

import androidx.lifecycle.MutableLiveData
import app.util.value.EmptyState
import app.viewmodel.ViewModelSupport

/**
 * Description: viewModel的事件
 */
abstract class BaseViewModel : BaseViewModel2() {
    /**
     * finish页面事件
     */
    val finishEvent2 = MutableLiveData<Boolean>()


    /**
     * 隐藏加载中、关闭弹框等事件
     */
    val dismissLoadingEvent = MutableLiveData<EmptyState>()

    val viewModel by lazy { ViewModelSupport.obtain(this) }

}
