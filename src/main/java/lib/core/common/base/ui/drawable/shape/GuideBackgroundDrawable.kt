package lib.core.common.base.ui.drawable.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A dialog background: one solid colour with rounded corners. */
class GuideBackgroundDrawable(context: Context, color: Int) : GradientDrawable() {

    init {
        setColor(color)
    }

    fun setCorner(radius: Float) {
        cornerRadius = radius
    }
}
