/*
 * Base class for data-binding dialogs that the back key and outside touches cannot dismiss. The
 * dialog has a transparent background, a 0.8 dim, and a theme and width taken from DialogSize.
 * Subclasses supply createBinding, and onCreateView stores its result in binding, so binding must
 * not be read before onCreateView runs. The show method only displays the dialog when
 * WagerPresenter's model and UpdateScheduler allow it.
 */
package app.reward.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.core.config.dialog.DialogSize
import base.common.dialog.BaseBindingFragment
import app.gold.sync.UpdateScheduler
import app.settings.decimal.WagerPresenter
import androidx.fragment.app.FragmentManager

abstract class BaseBindingDialogFragment<T : ViewDataBinding> :
    BaseBindingFragment() {
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T
    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        return createBinding(inflater, container).also {
            binding = it
        }
    }

    override fun getThemeResId() = DialogSize.themeResId()
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The edited attributes are assigned back to the window so the dim takes effect; with no
        // window the safe calls skip the assignment.
        dialog?.window?.attributes?.apply {
            dimAmount = 0.8f
        }.also {
            dialog?.window?.attributes = it
        }
    }

    override fun getDialogWidth(): Int {
        return DialogSize.width()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // 没有剩余激励次数或未开启时不显示
        val presenter = WagerPresenter.instance
        presenter.initModel()
        val model = presenter.model
        // For example, tertiaryValue 5 and currentValue 3 give 2 > 0, so the dialog shows if the
        // scheduler is enabled, while equal values return without showing anything.
        if (!(model.tertiaryValue - model.currentValue > 0f && UpdateScheduler.enabled)) {
            return
        }
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
