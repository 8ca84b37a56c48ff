package app.base.ui.common.view.background.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A plain rounded background of one colour. */
class GuideBackgroundDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }

    fun setRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }
}
