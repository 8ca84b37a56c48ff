/*
 * Suspend body that flattens the sticker view into a bitmap, publishes it to the main view model
 * and saves it to the gallery. On success it sets the opposite layout visibilities to the
 * edit-panel handler (tool shown, edit and preview hidden), shows a native ad in the bar
 * container, relocks the sticker view and toasts; on failure it only toasts. The activity is
 * reached through the enclosing lambda's owner chain.
 */
package app.changebg.edit.handler

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import ads.view.template.BannerNativeRenderer
import app.ad.callback.AdLoader
import app.changebg.adapter.AdStatusCallback
import app.background.edit.BackgroundEditActivity
import app.cache.ImageUtils
import app.framework.AppComponentHolder
import kotlinx.coroutines.CoroutineScope

internal class StickerSaveContinuation(
    private val owner: LifecycleScopeLambda, // enclosing click-handler lambda
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = owner.owner.host
        val stickerView = activity.stickerView
        // Cleared before drawing so that no sticker is current while the frame is rendered.
        stickerView.currentSticker = null

        // render sticker frame to bitmap and save
        val w = stickerView.width
        val h = stickerView.height
        // The bitmap matches the view's current size; createBitmap throws if the width or height
        // is zero, for example before layout.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        stickerView.draw(canvas)

        val mainVM = activity.mainViewModel
        mainVM.bitmap.value = bitmap

        val success = ImageUtils.saveToGallery2(activity, bitmap)

        if (success) {
            // switch to the preview layout and show the ad
            val binding = activity.binding
            binding.layoutEdit.visibility = View.INVISIBLE
            activity.binding.layoutPreview.visibility = View.INVISIBLE
            activity.binding.layoutTool.visibility = View.VISIBLE
            AdLoader.showNativeAd(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 139),
                activity.binding.includeBar.flContainer,
                activity,
                BannerNativeRenderer(true),
                AdStatusCallback
            )

            val sv = activity.stickerView
            // Locking again undoes the unlock made by the edit-panel handler.
            sv.locked = true
            sv.invalidate()

            Toast.makeText(
                AppComponentHolder.baseAppComponent.context(),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 157),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                AppComponentHolder.baseAppComponent.context(),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 11),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
