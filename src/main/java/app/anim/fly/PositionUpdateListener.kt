package app.anim.fly

/**
 * Moves the icon between origin and destination by the animated value and passes that value to the listener
 */
class PositionUpdateListener(val listener: AnimHelper.AnimCallback?, val icon: android.widget.ImageView, val origin: AnimHelper.Bounds, val destination: AnimHelper.Bounds) : android.animation.ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(updatedAnimation:android.animation.ValueAnimator) {
        val ratio = (updatedAnimation.animatedValue as Float).apply {
            listener?.update(this)
        }

        with(icon) {
            x = origin.left + ratio.times( destination.left - origin.left)
            y = origin.top + ratio.times( destination.top - origin.top)
        }
    }
}
