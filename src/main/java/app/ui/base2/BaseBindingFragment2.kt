/*
 * Fragment base that adds an activity-scoped view model and observes two events on the fragment's
 * model: dismissLoadingEvent calls dismissLoading on the activity view model, and finishEvent2 can
 * finish the host activity; getMModel must return a BaseViewModel or the casts throw.
 */
package app.ui.base2

import androidx.databinding.ViewDataBinding
import app.core.common.viewmodel.activity.ActivityViewModel
import app.core.common.viewmodel.activity.ActivityViewModelImpl
import app.guard.call.bridge.CallBridge

abstract class BaseBindingFragment2<out T : ViewDataBinding, out VM : BaseViewModel> :
    BaseBindingFragment<T, VM>() {

    fun getActivityViewModel(): ActivityViewModel = activityViewModelLazy

    private val activityViewModelLazy: ActivityViewModel by lazy { ActivityViewModelImpl(requireActivity()) }

    override fun initObserver() {
        (getMModel() as BaseViewModel).dismissLoadingEvent.observe(this) {
            getActivityViewModel().dismissLoading()
        }
        (getMModel() as BaseViewModel).finishEvent2.observe(this) {
            // The host activity finishes only when this bridge call returns true for the emitted
            // value.
            if (CallBridge.invokeBoolean(byteArrayOf(-111, -27), 248, it)) {
                requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
