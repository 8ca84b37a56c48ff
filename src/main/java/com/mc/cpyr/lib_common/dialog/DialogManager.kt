package com.mc.cpyr.lib_common.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import base.common.dialog.BaseBindingFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Shows a page's dialogs and hands each one's result code to its callback while the page [owner] lives. */
class DialogManager(owner: LifecycleOwner) : DefaultLifecycleObserver {

    private val results = CompositeDisposable()

    init {
        owner.lifecycle.addObserver(this)
    }

    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String?, onResult: (Int) -> Unit) {
        if (dialog is BaseBindingFragment) {
            results.add(dialog.showNowAndReturnResult(manager, tag).subscribe { onResult(it) })
        } else {
            dialog.show(manager, tag)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        results.clear()
    }
}
