package com.ui.kit.core.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mc.cpyr.module_magic_camera.R

/** A one-button confirm dialog with a title; the button calls the listener. */
object ConfirmDialogHelper {

    fun show(title: String, manager: FragmentManager, listener: () -> Unit) {
        ConfirmDialog().also {
            it.title = title
            it.listener = listener
        }.show(manager, ConfirmDialog::class.java.simpleName)
    }

    class ConfirmDialog : DialogFragment() {
        var title = ""
        var listener: () -> Unit = {}

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setPositiveButton(R.string.magic_result_ok) { _, _ -> listener() }
                .create()
    }
}
