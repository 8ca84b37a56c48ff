/*
 * Shows a short toast-style dialog with a message and a Lottie animation, and the dialog closes
 * itself when the animation ends. createBinding inflates the layout and keeps the binding, which
 * onActivityCreated then fills in. onActivityCreated reads the message and success flag from the
 * arguments, picks one of two animations and plays it. onStart removes the window dim, and the
 * background is a translucent rounded drawable.
 */
package app.toast.dialog

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.databinding.MagicFragmentToastDialogBinding
import app.core.ui.base.dialog.BaseDialogFragment
import base.util.view.display.dpToPx
import lib.base.core.ui.widget.shape.drawable.RoundDrawable

class ToastDialogFragment : BaseDialogFragment<MagicFragmentToastDialogBinding>() {

    /**
     * Set only in createBinding; onActivityCreated relies on that having run first, or the
     * lateinit access throws.
     */
    private lateinit var binding: MagicFragmentToastDialogBinding
    private var message: String = """"""
    private var showSuccess: Boolean = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = MagicFragmentToastDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createBackground(): Drawable {
        // semi-transparent dark background, rounded by 12 once a context is available
        val drawable = RoundDrawable(context, 0xCC222222.toInt())
        context?.let { ctx ->
            drawable.setRadius(dpToPx(ctx, 12))
        }
        return drawable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // Missing keys fall back to an empty message and true, so a bundle without them shows
            // the success animation with no text.
            message = it.getString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 99), "")
            showSuccess = it.getBoolean(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 83), true)
        }

        // set message in TextView
        binding.tvMessage.text = message

        // choose animation based on success flag
        if (!showSuccess) {
            binding.lottieView.setAnimation(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 46))
        } else {
            binding.lottieView.setAnimation(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 104))
        }

        binding.lottieView.playAnimation()

        // close fragment when animation ends
        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // dismissAllowingStateLoss avoids an exception if the animation ends after the host
            // has already saved its state.
            override fun onAnimationEnd(animation: Animator) {
                // close dialog
                dismissAllowingStateLoss()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // no dim behind the dialog
            window.attributes?.dimAmount = 0f
            // Writing the attributes back makes the window apply the changed dim amount.
            window.setAttributes(window.attributes)
        }
    }

    /**
     * Wraps content so the dialog's height follows the message and animation.
     */
    override fun getLayoutHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
