package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.toast.ToastUtil

/**
 * Game page base: the view is the binding made by [onCreateBinding]; once it exists the page is laid out
 * ([initLayout]) and filled ([initData]); the view model's messages ([provideViewModel]) show as toasts.
 */
abstract class BaseFragment<VM : BaseViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    abstract fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): B

    abstract fun provideViewModel(): VM

    abstract fun initLayout()

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onCreateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provideViewModel().message.observe(viewLifecycleOwner, Observer { ToastUtil.showToast(it.message) })
        initLayout()
        initData()
    }
}
