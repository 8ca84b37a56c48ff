/*
 * Activity base that sets a data-binding layout as the content view and creates its view model
 * lazily on first read.
 */
package app.base.binding

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base3.ApiViewModel
import app.base3.BaseActivity

abstract class BaseBindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {

    lateinit var binding: T

    private val viewModelDelegate by lazy {
        createViewModel()
    }

    val viewModel: VM
        get() = viewModelDelegate

    /**
     * Called by the parent onCreate before initData, initView and initObserver, so binding is
     * ready for them.
     */
    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

}
