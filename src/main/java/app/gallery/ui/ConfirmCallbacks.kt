package app.gallery.ui

import app.album.guide.RecycledConfirmDialog

/** The confirm dialog's answers as two actions: after a delete, and on the other button. */
class ConfirmCallbacks(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : RecycledConfirmDialog.Listener {
    override fun delete() = onConfirm()

    override fun confirm() = onCancel()
}
