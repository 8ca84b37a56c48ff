package dialog.callback

import app.functional.ValueConsumer
import app.ui.listener2.DialogListener

/**
 * Forwards confirm and dismiss events to the given value consumers.
 */
class CancelDismissCallbacks(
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
