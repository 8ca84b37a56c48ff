/*
 * Converts between pixels and dp using the system display density, rounding to the nearest whole
 * number. It also formats a float with a format string that ends in the requested precision.
 */
package app.feature.ui.anim

import android.content.res.Resources
import kotlin.math.roundToInt

object DimenConverter {

    fun pxToDp(px: Float): Int {
        val density = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOO0Oo00(byteArrayOf(), 252, Resources.getSystem()).density
        // For example, 300 px at density 3.0 gives 100.
        return (px / density).roundToInt()
    }

    fun dpToPx(dp: Int): Int {
        val density = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOO0Oo00(byteArrayOf(), 93, Resources.getSystem()).density
        return (dp * density).roundToInt()
    }

    fun formatFloat(value: Float, precise: Int): String {
        return (oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 73) + precise + "").format(value)
    }
}
