package com.mc.cpyr.module_magic_camera.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.magic.observer.FaceTypeSelector
import com.mc.cpyr.lib_camera.FaceType

/**
 * Pick of the next face effect (the current one, argument [KEY_TYPE], is marked): a pick sets the effect and goes on
 * to the camera ([FaceTypeSelector]).
 */
class FaceTypeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val types = FaceType.values()
        val current = types.indexOfFirst { it.value == arguments?.getString(KEY_TYPE) }
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(types.map { it.value }.toTypedArray(), current) { dialog, which ->
                dialog.dismiss()
                FaceTypeSelector(which)
            }
            .create()
    }

    companion object {
        const val KEY_TYPE = "faceType"
    }
}
