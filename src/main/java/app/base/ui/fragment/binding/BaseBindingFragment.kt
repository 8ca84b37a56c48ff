package app.base.ui.fragment.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** Dialog base of the settings dialogs: the dialog base whose content [createBinding] makes; each names its title and layout. */
abstract class BaseBindingFragment : base.common.dialog.BaseBindingFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    abstract fun getTitleRes(): Int

    abstract fun getLayoutId(): Int
}
