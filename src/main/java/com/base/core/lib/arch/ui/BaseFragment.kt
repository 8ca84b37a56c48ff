package com.base.core.lib.arch.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.framework.AppComponentHolder

/** Page fragment whose view is the binding made by [onCreateBinding]. */
abstract class BaseFragment : AppComponentHolder.NavigationService() {

    lateinit var binding: ViewDataBinding

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = onCreateBinding(inflater, container)
        return binding.root
    }

    override fun onFirstVisible() {}
}
