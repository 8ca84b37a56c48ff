package com.mc.cpyr.module_magic_camera.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mc.cpyr.module_magic_camera.R

/** Tip after an action on the result page (e.g. saved): its message is the title argument; skippable or not. */
class TipDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = arguments?.getBoolean(KEY_SKIP, true) ?: true
        return AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(KEY_TITLE).orEmpty())
            .setPositiveButton(R.string.magic_result_ok, null)
            .create()
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SKIP = "isEnableSkip"
    }
}
