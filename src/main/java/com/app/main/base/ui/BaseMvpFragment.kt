package com.app.main.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Page base: inflates its binding ([mView]) from [createViewBinding], makes its view model, then lays the page out
 * ([initLayout]) and fills it ([initData]) once the view exists.
 */
abstract class BaseMvpFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var mView: B

    val scope: CoroutineScope get() = lifecycleScope

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun createViewModel(): VM

    abstract fun initLayout()

    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = createViewBinding(inflater, container) as B
        mView.lifecycleOwner = viewLifecycleOwner
        return mView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewModel()
        initLayout()
        initData()
    }
}
