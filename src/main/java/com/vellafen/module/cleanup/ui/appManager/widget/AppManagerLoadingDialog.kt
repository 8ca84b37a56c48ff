/*
 * Shows a modal loading dialog whose image spins while the dialog is visible. The rotation is
 * built once in the constructor, started in show, and stopped and cleared in both cancel and
 * dismiss.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.app.cleanup.appmanager.R

class AppManagerLoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogTheme) {

    private val loadingImage: ImageView
    private val rotateAnimation: RotateAnimation

    init {
        setContentView(R.layout.cleanup_app_manager_dialog_loading)
        // The !! throws during construction if the layout has no iv_loading view.
        loadingImage = findViewById(R.id.iv_loading)!!
        // Pivots of 0.5 relative to self spin the image about its own center. Each turn takes 1000
        // ms, and -1 repeats it forever. The linear interpolator keeps the speed constant.
        rotateAnimation = RotateAnimation(
                0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = -1
            interpolator = LinearInterpolator()
            repeatMode = RotateAnimation.RESTART
        }
    }

    override fun show() {
        super.show()
        loadingImage.startAnimation(rotateAnimation)
    }

    override fun cancel() {
        super.cancel()
        rotateAnimation.cancel()
        loadingImage.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        loadingImage.clearAnimation()
    }
}
