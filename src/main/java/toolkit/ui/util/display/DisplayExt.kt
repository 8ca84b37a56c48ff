package toolkit.ui.util.display

import android.content.Context

/** dp in pixels on this context's screen. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
