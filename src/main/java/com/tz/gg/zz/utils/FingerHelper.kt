/*
 * Overlays a Lottie finger animation on a target view inside a container and removes it on
 * request. The helper adds itself as an observer of the owner's lifecycle when constructed.
 * showFingerAnimation builds, places and starts a new animation view and keeps only the latest one
 * in lottieView, which clearAnim, annotated for ON_DESTROY, cancels.
 */
package com.tz.gg.zz.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class FingerHelper(
    var imageAssetsFolder: String,
    var animationFile: String,
    var repeat: Boolean,
    val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    var lottieView: LottieAnimationView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        lottieView?.cancelAnimation()
    }

    fun showFingerAnimation(
        viewGroup: ViewGroup,
        lastView: View,
        left: Int = 0,
        top: Int = 0,
        widthDp: Float = 60f
    ): View {
        val p = IntArray(2)
        viewGroup.getLocationInWindow(p)

        val p2 = IntArray(2)
        lastView.getLocationInWindow(p2)
        val lottieView = LottieAnimationView(viewGroup.context).apply {
            imageAssetsFolder = this@FingerHelper.imageAssetsFolder
            setAnimation(this@FingerHelper.animationFile)
            if (repeat) {
                this.repeatCount = LottieDrawable.INFINITE
            }
            playAnimation()
        }
        this.lottieView = lottieView
        // Converts dp to pixels with rounding, and height equals width, so the view is square; for
        // example, 60dp at density 2.0 gives 120 px.
        val width = (widthDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val height = (widthDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Window positions are subtracted to get container coordinates. x starts at the target's
        // horizontal centre, y centres the animation vertically on the target, then left and top
        // shift it.
        lottieView.x =
            p2[0].toFloat() - p[0] + (lastView.width / 2) + left.toFloat()
        lottieView.y =
            p2[1].toFloat() - p[1] + ((lastView.height - height) / 2) + top.toFloat()

        val layoutParams = ViewGroup.LayoutParams(width, height)
        viewGroup.addView(lottieView, layoutParams)
        return lottieView
    }

    fun removeFromParent(view: View?) {
        view ?: return
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

}
