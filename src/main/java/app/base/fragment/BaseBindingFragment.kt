package app.base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/**
 * Dialog base of the console pages: the dialog base whose content [createBinding] makes, sized
 * [getItemWidth] x [getItemHeight]; [showForResult] shows it and gives its result code when it closes.
 */
abstract class BaseBindingFragment : base.common.dialog.BaseBindingFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    open fun getItemWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getItemHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogWidth(): Int = getItemWidth()

    override fun getDialogHeight(): Int = getItemHeight()

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> = showNowAndReturnResult(manager, tag)
}
