package app.network.core.ui.style.page

import android.content.Context
import android.util.TypedValue
import app.R

/** Colours of a result page's top bar. */
object CameraPresenter {

    /** The theme's primary colour resource, else the landing page colour. */
    @JvmStatic
    fun getPageBackground(context: Context): Int {
        val value = TypedValue()
        val found = context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        return if (found && value.resourceId != 0) value.resourceId else R.color.landing_page_background
    }
}
