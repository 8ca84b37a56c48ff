package com.mc.cpyr.lib_common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lib.common.base.util.log.AppLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Game view model: its subscriptions end when it is cleared; a [message] set here is shown by the page as a toast. */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    val message = MutableLiveData<ToastMessage>()

    fun getLogger(): AppLog.DebugLogger = AppLog.getLogger(javaClass.simpleName)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
