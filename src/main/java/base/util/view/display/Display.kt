package base.util.view.display

import android.content.Context
import kotlin.math.roundToInt

/** Pixels of [dp] on the screen of [context]. */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
