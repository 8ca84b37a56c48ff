package app.ui.core.widget.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/**
 * 弹窗背景：[color] 填充的圆角矩形（圆角 12dp，可改）。
 */
class GuideBackgroundDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        cornerRadius = 12 * density
        setColor(color)
    }

    fun setCorner(radius: Float) {
        cornerRadius = radius
    }

    fun setRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }
}
