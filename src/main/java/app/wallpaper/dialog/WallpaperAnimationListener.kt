package app.wallpaper.dialog

import android.animation.Animator

/** Closes the preview tip once its animation has played. */
class WallpaperAnimationListener(private val dialog: WallpaperPreviewDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        dialog.dismissAllowingStateLoss()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
