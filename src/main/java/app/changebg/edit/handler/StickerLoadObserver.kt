/*
 * Observer that turns a Base64 image string into a BitmapDrawable and adds it to the activity's
 * sticker view as a DrawableSticker.
 */
package app.changebg.edit.handler

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.changebg.sticker.DrawableSticker
import app.common.dialog.LoadingDialog
import app.cache.LogProvider

class StickerLoadObserver<T>(private val activity: BackgroundEditActivity)  : Observer<Any?> {
    override fun onChanged(s: Any?) {
        // This runs before any check, so it happens on every emission, including null or empty
        // values that return early below.
        activity.adapterProvider.dismiss()

        val bitmapBase64 = s as String?
        if (bitmapBase64.isNullOrEmpty()) {
            LogProvider.logger.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 107))
            return
        }
        LogProvider.logger.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 231))
        // Base64.DEFAULT tolerates line breaks in the input, but malformed Base64 throws
        // IllegalArgumentException here.
        val decode = Base64.decode(bitmapBase64, Base64.DEFAULT)
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        val drawable = BitmapDrawable(activity.resources, bitmap)
        activity.stickerView.run {
            addSticker(DrawableSticker(drawable), 1)
        }
    }
}
