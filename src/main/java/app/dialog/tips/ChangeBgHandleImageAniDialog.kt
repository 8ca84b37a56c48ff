/*
 * Shows a loading dialog sized by DialogSize on a transparent background, with its content
 * inflated from ChangeBgHandleImageAniDialogBinding. onActivityCreated stops the dialog from being
 * cancelled and sends its key events to DismissOnBackKeyListenerFour.
 */
package app.dialog.tips

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.dialog.LoadingDialog
import app.base.ui.core.config.dialog.DialogSize
import app.camera.core.ui.databinding.ChangeBgHandleImageAniDialogBinding

class ChangeBgHandleImageAniDialog() : LoadingDialog() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before that call throws.
     */
    private lateinit var binding: ChangeBgHandleImageAniDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        binding = ChangeBgHandleImageAniDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe call skips all three settings when dialog is null.
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            // With cancelling turned off, the back key no longer closes the dialog by default, so
            // key events are left to this listener.
            it.setOnKeyListener(DismissOnBackKeyListenerFour())
        }
    }

    override fun getDialogWidth(): Int {
        return DialogSize.width()
    }

    override fun getDialogHeight(): Int {
        return DialogSize.height()
    }

    override fun getBackgroundDrawable(): Drawable {
        // Transparent so that only the inflated layout is visible, not a window background color.
        return ColorDrawable(Color.TRANSPARENT)
    }
}
