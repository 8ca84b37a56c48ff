package popup.util

import android.content.Context
import popup.support.display.ByteTextSource.TextBuilderUtil

/**
 * Utility for display-related conversions.
 */
object DisplayUtil {

    /**
     * Converts a size to pixels using the display's scaled density, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val resources = context.applicationContext.resources
        val scale = TextBuilderUtil.getDisplayMetrics(byteArrayOf(), 228, resources).scaledDensity
        return (dp * scale + 0.5f).toInt()
    }

}
