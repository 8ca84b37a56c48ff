/*
 * Click handler that logs an event, closes the owning dialog and applies the bitmap to both lock
 * and home screens before showing the owner's tip dialog.
 */
package app.wallpaper.dialog

import android.graphics.Bitmap
import android.view.View
import app.proxy.cache.Logger
import app.feature.theme.analytics.event.EventReporter
import app.security.strings.codec.impl.StringDecoder
import kotlin.jvm.internal.Lambda
import protect.strings.ByteStringDecoder

class ConfirmAndSaveWallpaperLambda(
    val dialogRef: WallpaperTipDialog.WallpaperDialogRef,
    val bitmap: Bitmap
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        EventReporter.getInstance().logEvent(ByteStringDecoder.decode(byteArrayOf(), 177))
        Logger.logError(StringDecoder.decode(byteArrayOf(), 31))
        // The dialog is dismissed before either wallpaper call runs.
        dialogRef.owner.dismissAllowingStateLoss()
        // Lock screen is set first, then home, each through the owner.
        dialogRef.owner.setLockScreenWallpaper(bitmap)
        dialogRef.owner.setHomeScreenWallpaper(bitmap)
        dialogRef.owner.showTipDialog()
    }
}
