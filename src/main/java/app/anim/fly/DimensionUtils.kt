/*
 * Converts dp to pixels using the app context's display metrics, so 16dp at density 2.0 gives
 * 32px.
 */
package app.anim.fly

import app.framework.AppComponentHolder

object DimensionUtils {

    fun dpToPx(dp: Float):Float{
        var resources = AppComponentHolder.baseAppComponent.context.resources
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

}
