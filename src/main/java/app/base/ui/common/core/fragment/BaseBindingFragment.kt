package app.base.ui.common.core.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.framework.AppComponentHolder

/** Page fragment whose view is the binding made by [createBinding]; [initLayout] runs once it exists. */
abstract class BaseBindingFragment : AppComponentHolder.NavigationService() {

    lateinit var binding: ViewDataBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onFirstVisible() {}
}
