package app.ui.base2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.common.base.BaseActivity

abstract class BaseBindingActivity<out T : ViewDataBinding, out VM : BaseViewModel2> :
    BaseActivity() {

    lateinit var binding: @UnsafeVariance T
    private val viewModelLazy by lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy

    override fun setupLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.setLifecycleOwner(this)

        viewModel.finishEvent.observe(this, FinishObserver(this))
    }

    abstract fun createViewModel(): @UnsafeVariance VM

    override fun onDestroy() {
        super.onDestroy()
        binding.o0o00oO0()
    }
}
