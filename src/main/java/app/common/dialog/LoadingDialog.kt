package app.common.dialog

import base.common.dialog.BaseBindingFragment

/** Loading dialog base: dismissing it when it is not showing does nothing. */
abstract class LoadingDialog : BaseBindingFragment() {

    override fun dismiss() {
        if (isAdded) super.dismiss()
    }
}
