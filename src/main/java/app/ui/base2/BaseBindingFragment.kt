/*
 * Lazy fragment base that inflates its root through data binding, ties the binding to the view
 * lifecycle and wires view-model events. Subclasses supply the layout id and the view model.
 * onCreateView expects super.onCreateView to have set mBinding through onCreateRootView; otherwise
 * the lateinit access throws. A finish event may close the host activity, and any dialog event
 * hides the loading dialog. onDestroyView unbinds and clears the lifecycle owner.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.codec.flag.ByteTextSource
import app.codec.text.StringDecoder
import app.dispatch.ValueObserver
import app.ui.base.LazyFragment
import app.util.value.EmptyState

abstract class BaseBindingFragment :
    LazyFragment() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 138)
    }

    abstract fun getViewModel(): BaseViewModel2

    lateinit var mBinding: ViewDataBinding

    /**
     * Returns zero because this class inflates from getLayoutId in onCreateRootView instead.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    abstract fun getLayoutId(): Int

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The view is not attached to the container here; the root is returned to the caller.
        mBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        return mBinding.root
    }

    /**
     * Resolved once on first use, so getViewModel runs at most once per fragment instance.
     */
    val mModel: BaseViewModel2 by lazy {
        getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Lets LiveData expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        initObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against a view destroyed before inflation set mBinding.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.setLifecycleOwner(null)
        }
    }

    /**
     * 数据观察者
     */
    open fun initObserver() {
        // Called on each onCreateView, with observers tied to viewLifecycleOwner.
        mModel.finishEvent.observe(
            viewLifecycleOwner,
            object : ValueObserver {
                override fun onChanged(p0: Any?) {
                    val finish = p0 as Boolean?
                    if (ByteTextSource.equalsDecoded(byteArrayOf(34, 86), 75, finish)) {
                        // activity is null once the fragment is detached, and then nothing
                        // happens.
                        activity?.finish()
                    }
                }
            })
        mModel.dialogEvent.observe(
            viewLifecycleOwner,
            object : ValueObserver {

                override fun onChanged(p0: Any?) {
                    // The cast throws if the event carries anything other than EmptyState.
                    p0 as EmptyState
                    hideLoading()
                }
            }
        )
    }
}
