package com.mc.cpyr.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.network.isNetworkConnected

/** Page base over its binding [B] (made by [createBinding]) and view model [VM]; [initLayout] runs once the view exists. */
abstract class BaseVmFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    private var binding: ViewDataBinding? = null

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): B = binding as B

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    abstract fun provideViewModel(): VM

    abstract fun initLayout()

    /** Whether a network is up. */
    fun checkNetwork(): Boolean = isNetworkConnected(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }
}
