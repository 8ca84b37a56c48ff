/*
 * Looks up the theme's colorPrimary attribute and returns its resource id, falling back to
 * ColorIds.colorPrimary when the id is 0.
 */
package app.storage.util

import android.content.Context
import android.util.TypedValue
import app.screen.lifecycle.AttrIds
import app.screen.lifecycle.ColorIds

object ThemeColorResolver {
    @JvmStatic
    fun resolveThemePrimaryColor(context: Context): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(AttrIds.colorPrimary, typedValue, true)
        return if (typedValue.resourceId != 0) {
            typedValue.resourceId
        } else {
            ColorIds.colorPrimary
        }
    }
}
