package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.base.BaseViewModel
import app.common.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Page base over its binding [B] ([mDatabind], made by [initDataBinding]) and view model [VM] ([getVdModel]):
 * [initLayout] runs once the view exists; while the view model's [BaseViewModel.requestLoading] is set the page shows its
 * loading dialog ([showLoading]) and closes it when the request is done ([dismissLoading]).
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mDatabind: B

    /** Work started here ends with the page. */
    val scope: CoroutineScope
        get() = lifecycleScope

    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun getVdModel(): VM

    abstract fun initDataBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initLayout()

    /** Shows the page's loading dialog. */
    open fun showLoading(message: String) {}

    /** Closes the loading dialogs the page opened. */
    open fun dismissLoading() {
        (parentFragmentManager.fragments + childFragmentManager.fragments)
            .filterIsInstance<LoadingDialog>()
            .forEach { it.dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = initDataBinding(inflater, container)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
        // Dialogs are shown from the main queue, in order: a change may come while the fragments are being started.
        getVdModel().requestLoading.observe(viewLifecycleOwner) { message ->
            mainHandler.post {
                if (!isAdded) return@post
                if (message != null) showLoading(message) else dismissLoading()
            }
        }
    }
}
