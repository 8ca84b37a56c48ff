package app.core.modules.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.common.base.BaseViewModel

/**
 * Page base: inflates its [binding] from [createBinding] and lays the page out ([initLayout]); the view model from
 * [provideViewModel] reports load errors through [showError].
 */
abstract class BaseFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    abstract fun provideViewModel(): BaseViewModel

    abstract fun initLayout()

    abstract fun showError(message: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        provideViewModel()
        initLayout()
        return binding.root
    }
}
