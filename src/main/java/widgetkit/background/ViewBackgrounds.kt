package widgetkit.background

import android.view.View

/** Background helpers for views. */
object ViewBackgrounds {
    @JvmStatic
    fun setBackgroundColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }
}
