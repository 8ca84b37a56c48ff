package app.ui.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** Solid rounded background of a guide or banner frame, in [color]. */
class GuideBackgroundDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }
}
