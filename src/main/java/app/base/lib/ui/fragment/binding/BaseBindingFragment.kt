package app.base.lib.ui.fragment.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.framework.AppComponentHolder

/** Page fragment whose view is the typed binding made by [onCreateBinding]; [initLayout] runs once it exists. */
abstract class BaseBindingFragment<B : ViewDataBinding> : AppComponentHolder.NavigationService() {

    lateinit var binding: B

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = onCreateBinding(inflater, container)
        return binding.root
    }

    override fun onFirstVisible() {}
}
