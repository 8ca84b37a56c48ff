package base.common.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject

/**
 * Dialog base: the content comes from a data binding; the window takes [getDialogWidth] x [getDialogHeight].
 * A result code set with [setResult] is handed to [showNowAndReturnResult]'s observer when the dialog goes.
 */
abstract class BaseBindingFragment : DialogFragment() {

    private var resultCode = 0

    private val resultSubject = ReplaySubject.createWithSize<Int>(1)

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return onCreateView(inflater, container).root
    }

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getDialogWidth(), getDialogHeight())
    }

    fun setResult(code: Int) {
        resultCode = code
    }

    /** Shows the dialog now; the observable gives the result code once, when the dialog is dismissed. */
    fun showNowAndReturnResult(manager: FragmentManager, tag: String?): Observable<Int> {
        showNow(manager, tag)
        return resultSubject
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resultSubject.hasComplete()) {
            resultSubject.onNext(resultCode)
            resultSubject.onComplete()
        }
    }

    /** Theme of the dialog window; 0 keeps the fragment's own. */
    open fun getThemeResId(): Int = 0

    override fun getTheme(): Int = getThemeResId().takeIf { it != 0 } ?: super.getTheme()

    /** Background of the dialog window; null keeps the theme's. */
    open fun getBackgroundDrawable(): Drawable? = null

    override fun onResume() {
        super.onResume()
        getBackgroundDrawable()?.let { dialog?.window?.setBackgroundDrawable(it) }
    }
}
