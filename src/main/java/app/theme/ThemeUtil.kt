package app.theme

import android.content.Context
import android.util.TypedValue

object ThemeUtil {

    /** Colour resource of the theme's primary colour. */
    fun themeColorRes(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        return if (value.resourceId != 0) value.resourceId else android.R.color.black
    }
}
