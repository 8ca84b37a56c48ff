package dialog.callback

import app.functional.ValueConsumer
import app.ui.listener2.DialogListener

/**
 * Groups confirm and dismiss callbacks for consistent dialog handling.
 *
 * This listener keeps them together and forwards lifecycle events to the
 * provided value consumers.
 */
class ConfirmDismissCallbacks(
    private val confirmConsumer: ValueConsumer<Boolean>?,
    private val dismissConsumer: ValueConsumer<Boolean>?
) : DialogListener {
    override fun onConfirm() {
        confirmConsumer?.accept(true)
    }

    override fun onDismiss() {
        dismissConsumer?.accept(true)
    }
}
