package com.vellafen.module.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A confirm dialog: title, text, and an agree and a cancel button, each with its action. */
class NormalDialogFragment : DialogFragment() {

    class DialogBean(
        val title: String,
        val content: CharSequence,
        val agreeText: String,
        val cancelText: String,
        val onAgree: () -> Unit,
        val onCancel: () -> Unit
    )

    private var bean: DialogBean? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bean = bean
        return AlertDialog.Builder(requireContext())
            .setTitle(bean?.title)
            .setMessage(bean?.content)
            .setPositiveButton(bean?.agreeText) { _, _ -> bean?.onAgree?.invoke() }
            .setNegativeButton(bean?.cancelText) { _, _ -> bean?.onCancel?.invoke() }
            .create()
    }

    companion object {
        fun create(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().apply { this.bean = bean }
    }
}
