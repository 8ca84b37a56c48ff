package app.base.lib.ui.fragment.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.framework.AppComponentHolder

/** Page fragment whose view is the binding ([rootBinding]) made by [onCreateBinding]. */
abstract class RootBindingFragment : AppComponentHolder.NavigationService() {

    lateinit var rootBinding: ViewDataBinding

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootBinding = onCreateBinding(inflater, container)
        return rootBinding.root
    }

    override fun initLayout() {}

    override fun onFirstVisible() {}
}
