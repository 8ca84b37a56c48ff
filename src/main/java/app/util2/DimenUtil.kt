/*
 * Converts dp to pixels with the app's display density.
 */
package app.util2

import app.framework.baseAppComponent

object DimenUtil {

    fun dp2px(dp: Float): Int {
        val scale = baseAppComponent.context().resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (dp * scale + 0.5f).toInt()
    }

}
