package app.base.scaffold.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment whose view comes from the binding that [createBinding] makes; [scope] lives as long as the fragment.
 */
abstract class BaseBindingFragment : Fragment() {

    val scope: CoroutineScope
        get() = lifecycleScope

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(inflater, container).root
    }
}
