/*
 * Click handler that records an analytics event and a log entry, closes the owning dialog, sets
 * the given bitmap as the home screen wallpaper only, then shows the owner's tip dialog.
 */
package app.wallpaper.dialog

import android.graphics.Bitmap
import android.view.View
import app.proxy.cache.Logger
import app.feature.theme.analytics.event.EventReporter
import kotlin.jvm.internal.Lambda
import protect.strings.ByteStringDecoder

class ApplyWallpaperLambda(
    val dialogRef: WallpaperTipDialog.WallpaperDialogRef,
    val bitmap: Bitmap
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        EventReporter.getInstance().logEvent(ByteStringDecoder.decode(byteArrayOf(), 223))
        Logger.logError(ByteStringDecoder.decode(byteArrayOf(), 175))
        dialogRef.owner.dismissAllowingStateLoss()
        dialogRef.owner.setHomeScreenWallpaper(bitmap)
        dialogRef.owner.showTipDialog()
    }
}
