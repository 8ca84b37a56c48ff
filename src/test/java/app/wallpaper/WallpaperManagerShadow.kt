package app.wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Test-only shadow of [WallpaperManager]: Robolectric 4.18.1's own shadow names SDK 36's
 * `WallpaperDescription`, which android-all 35 lacks, so it can't load here. This one keeps the
 * bitmap set for each screen, as the system would.
 */
@Implements(WallpaperManager::class)
class WallpaperManagerShadow {
    @Implementation
    fun setBitmap(bitmap: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        if (which and WallpaperManager.FLAG_SYSTEM != 0) images[WallpaperManager.FLAG_SYSTEM] = bitmap
        if (which and WallpaperManager.FLAG_LOCK != 0) images[WallpaperManager.FLAG_LOCK] = bitmap
        return 1
    }

    @Implementation
    fun isWallpaperSupported() = true

    @Implementation
    fun isSetWallpaperAllowed() = true

    companion object {
        val images = HashMap<Int, Bitmap?>()

        @JvmStatic
        @Resetter
        fun reset() = images.clear()
    }
}
