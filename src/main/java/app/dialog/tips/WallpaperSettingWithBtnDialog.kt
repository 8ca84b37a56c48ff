/*
 * Shows a dialog on a transparent background that cannot be cancelled or closed by touching
 * outside, with an indeterminate progress bar and two buttons. The binding stored in onCreateView
 * is used in onActivityCreated to set the progress drawable and the click handlers, so
 * onCreateView must run first. Each button, registered through setOnDebouncedClick, records its
 * own DialogInterface constant with setResult and then dismisses.
 */
package app.dialog.tips

import android.content.DialogInterface
import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.camera.config.main.databinding.WallpaperSettingWithBtnDialogBinding
import base.common.dialog.BaseBindingFragment
import app.clicks.setOnDebouncedClick

class WallpaperSettingWithBtnDialog : BaseBindingFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WallpaperSettingWithBtnDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): WallpaperSettingWithBtnDialogBinding {
        binding = WallpaperSettingWithBtnDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DismissOnBackKeyListenerTwo())

        // 进度条的加载动画
        val indeterminateDrawable = o0o00.o0O0Oo0o.o0Ooo000.o00Oo.o00Oo.o0o00.oOO0Oo00_2()
        // The progress bar draws this drawable while it is in indeterminate mode.
        binding.progressBar.indeterminateDrawable = indeterminateDrawable

        binding.btnNegative.setOnDebouncedClick {
            setResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }

        // The positive button sends BUTTON_POSITIVE (-1), while the negative one sends
        // BUTTON_NEGATIVE (-2).
        binding.btnPositive.setOnDebouncedClick {
            setResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
