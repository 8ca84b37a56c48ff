package popup.util

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import common.text.StringDecoder

/**
 * Utility for computing anchor view position within the window.
 */
object AnchorLocator {

    /**
     * Computes anchor rectangle relative to window with optional offsets.
     * Window coordinates are wrapped into the real screen size.
     */
    @JvmStatic
    fun computeAnchorRect(view: View, offsetX: Int, offsetY: Int): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val widthMetrics = DisplayMetrics()
        (view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 162)) as WindowManager).
        defaultDisplay.getRealMetrics(widthMetrics)
        val screenWidth = widthMetrics.widthPixels
        val heightMetrics = DisplayMetrics()
        (view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 65)) as WindowManager).
        defaultDisplay.getRealMetrics(heightMetrics)
        val screenHeight = heightMetrics.heightPixels
        var x = location[0] % screenWidth
        var y = location[1] % screenHeight
        if (x < 0) x += screenWidth
        if (y < 0) y += screenHeight
        val rect = Rect()
        rect.set(x,y, x + view.measuredWidth , y + view.measuredHeight)
        rect.offset(-offsetX,-offsetY)
        return rect
    }
}
