/*
 * Solid color drawable whose intrinsic height is always 2 pixels.
 */
package app.cache.disk

import android.graphics.drawable.ColorDrawable

class ColorBarDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int {
        return 2
    }
}
