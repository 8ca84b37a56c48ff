package app.base.core.common.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.core.ui.base.dialog.BaseDialogFragment
import io.reactivex.rxjava3.core.Observable

/** Dialog base of the notification dialogs: the shared binding dialog, content from [createBinding]. */
abstract class BaseBindingFragment : BaseDialogFragment<ViewDataBinding>() {

    /** The dialog's layout setting; 0 when the binding alone makes the content. */
    open fun getLayoutRes(): Int = 0

    /** Shows the dialog; its result code comes when it closes. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> = showNowAndReturnResult(manager, tag)
}
