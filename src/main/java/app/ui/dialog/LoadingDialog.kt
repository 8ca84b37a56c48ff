/*
 * A loading dialog with a spinner image whose rotation is configured once at construction but
 * never started in this class. Both cancel and dismiss close the dialog first, then stop the
 * animation and detach it from the image.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.ui.R

class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogTheme) {

    val ivLoading: ImageView
    val rotateAnimation: RotateAnimation

    init {
        setContentView(R.layout.cleanup_app_manager_dialog_loading)
        // The !! makes construction throw if the layout has no iv_loading view.
        ivLoading = findViewById(R.id.iv_loading)!!

        // Pivots at half the view's own width and height, so the image spins about its centre one
        // full turn per second, forever, at constant speed.
        rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatMode = Animation.RESTART
    }

    override fun cancel() {
        super.cancel()
        // cancel stops the animation object, and clearAnimation removes it from the view so no
        // frame stays applied.
        rotateAnimation.cancel()
        ivLoading.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        ivLoading.clearAnimation()
    }
}
