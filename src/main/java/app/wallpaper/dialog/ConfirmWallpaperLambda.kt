/*
 * Click handler that logs an event, closes the owning dialog and sets the bitmap as the lock
 * screen wallpaper only, then shows the owner's tip dialog.
 */
package app.wallpaper.dialog

import android.graphics.Bitmap
import android.view.View
import app.proxy.cache.Logger
import app.feature.theme.analytics.event.EventReporter
import app.security.strings.codec.impl.StringDecoder
import kotlin.jvm.internal.Lambda
import protect.strings.ByteStringDecoder

class ConfirmWallpaperLambda(
    val dialogRef: WallpaperTipDialog.WallpaperDialogRef,
    val bitmap: Bitmap
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        EventReporter.getInstance().logEvent(StringDecoder.decode(byteArrayOf(), 94))
        Logger.logError(ByteStringDecoder.decode(byteArrayOf(), 255))
        dialogRef.owner.dismissAllowingStateLoss()
        dialogRef.owner.setLockScreenWallpaper(bitmap)
        // The tip dialog follows the wallpaper change, in the same order as the other wallpaper
        // click handlers.
        dialogRef.owner.showTipDialog()

    }
}
