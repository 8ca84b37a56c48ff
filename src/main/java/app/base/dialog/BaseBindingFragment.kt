package app.base.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** Dialog base whose content is a binding of type [B], made by [createBinding]. */
abstract class BaseBindingFragment<B : ViewDataBinding> : base.common.dialog.BaseBindingFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return createBinding(inflater, container)
    }

    /** Gravity of the dialog window. */
    open fun getDialogGravity(): Int = Gravity.CENTER

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(getDialogGravity())
    }

    fun dispatchResult(code: Int) {
        setResult(code)
    }
}
