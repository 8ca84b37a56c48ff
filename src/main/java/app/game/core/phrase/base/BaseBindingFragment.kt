package app.game.core.phrase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Game page base: the view is the binding of [getLayoutId]; [initData] runs once the view is made. */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun initData()

    fun requireBinding(): B = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
