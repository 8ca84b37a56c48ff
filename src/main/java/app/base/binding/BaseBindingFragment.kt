/*
 * Fragment base that inflates a data-binding layout as its view, ties it to the view lifecycle
 * rather than the fragment's, and creates its view model lazily on first read. The binding is
 * released when the view is destroyed, even though the fragment may live on.
 */
package app.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base3.ApiViewModel
import app.base3.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {

    lateinit var binding: T

    private val viewModelDelegate by lazy {
        createViewModel()
    }

    val viewModel: VM
        get() = viewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup if binding was never assigned.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

}
