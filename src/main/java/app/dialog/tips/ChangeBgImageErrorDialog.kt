/*
 * Shows an error dialog that cannot be cancelled or closed by touching outside, with a positive
 * and a neutral button. onCreateView stores the inflated binding, and onActivityCreated then reads
 * it to wire the buttons, so that call order is required. Each button records its own
 * DialogInterface constant with setResult before it dismisses.
 */
package app.dialog.tips

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.camera.config.main.databinding.ChangeBgDialogImageErrorBinding
import base.common.dialog.BaseBindingFragment

class ChangeBgImageErrorDialog : BaseBindingFragment() {
    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangeBgDialogImageErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): ChangeBgDialogImageErrorBinding {
        binding = ChangeBgDialogImageErrorBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DismissOnBackKeyListenerFive())

        // The two buttons send different constants, BUTTON_POSITIVE being -1 and BUTTON_NEUTRAL
        // -3, so whoever reads the result can tell which one was pressed.
        binding.btnPositive.setOnClickListener {
            setResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }
        binding.btnNeutral.setOnClickListener {
            setResult(DialogInterface.BUTTON_NEUTRAL)
            dismissAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
