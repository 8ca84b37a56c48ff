/*
 * A cache entry that pairs a bitmap with its key and timestamp, plus mutable hit, saved and result
 * flags.
 */
package app.camera.model

import android.graphics.Bitmap

data class CachedBitmap(val bitmap: Bitmap, val key: String, val timestamp: Long,
                   var hit: Boolean = false,
                   var saved: Boolean = false,
                   var result: CachedBitmap.BitmapFlag? = null )
{

    data class BitmapFlag(val flag: Boolean, val bitmap: Bitmap?)

}
