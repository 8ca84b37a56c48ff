package app.core.ui.base.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/**
 * Dialog base of the wallpaper sheets: the shared binding dialog ([base.common.dialog.BaseBindingFragment])
 * with its content from [createBinding], the window's height, gravity and background from the dialog.
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : base.common.dialog.BaseBindingFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    open fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogHeight(): Int = getLayoutHeight()

    open fun getGravity(): Int = Gravity.CENTER

    open fun createBackground(): Drawable? = null

    override fun getBackgroundDrawable(): Drawable? = createBackground()

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(getGravity())
    }

    fun setResultCode(code: Int) = setResult(code)

    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)
}
