package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.common.base.BaseViewModel

/** Tab page base: its view is the binding made by [onCreateViewBinding]; [onFirstCreated], then [initLayout], run once it exists. */
abstract class BaseFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initLayout()

    abstract fun getTabFragment(): BaseViewModel

    open fun onFirstCreated(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onCreateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFirstCreated(savedInstanceState)
        initLayout()
    }
}
