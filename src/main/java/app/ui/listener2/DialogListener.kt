/*
 * Declares two callbacks, one for confirming a dialog and one for dismissing it.
 */
package app.ui.listener2

interface DialogListener {
    fun onConfirm()
    fun onDismiss()
}
