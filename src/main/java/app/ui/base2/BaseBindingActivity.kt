/*
 * Sets the activity content through data binding and ties the binding to the activity lifecycle;
 * if the activity is an IViewModelProvider whose view model is a BaseViewModel2, its finishEvent
 * is observed with FinishObserver, and onDestroy unbinds only once setupLayout has assigned the
 * binding.
 */
package app.ui.base2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.arch.viewmodel.IViewModelProvider
import app.ui.base.BaseActivity

abstract class BaseBindingActivity :
    BaseActivity() {

    lateinit var mBinding: ViewDataBinding

    override fun setupLayout() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.setLifecycleOwner(this)

        // A screen that hands out a BaseViewModel2 is finished by its finish event
        val viewModel = (this as? IViewModelProvider<*>)?.viewModel
        if (viewModel is BaseViewModel2) {
            viewModel.finishEvent.observe(this, FinishObserver(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
        }
    }
}
