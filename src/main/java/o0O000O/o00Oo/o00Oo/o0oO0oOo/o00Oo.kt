package o0O000O.o00Oo.o00Oo.o0oO0oOo

import android.content.Context
import kotlin.math.roundToInt

/** Size helpers the views call: dp to px, float rounding. */
object o00Oo {

    /** dp to px for the context's display. */
    @JvmStatic
    fun o0OO0oO(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** dp (whole) to px for the context's display. */
    @JvmStatic
    fun oOOo0Ooo(context: Context, dp: Int): Int = o0OO0oO(context, dp.toFloat())

    /** Rounds to the nearest Int. */
    @JvmStatic
    fun oo0o0oOO(value: Float): Int = value.roundToInt()
}
