/*
 * Writes a drawable resource to a PNG file and also holds a LiveData list of photo items for
 * observers.
 */
package app.camera.preview.action

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.io.File
import java.io.FileOutputStream
import androidx.lifecycle.MutableLiveData
import com.base.core.lib.arch.viewmodel.base.DebugLogger
import app.lib.common.base.util.log.AppLog
import app.photo.pager.PhotoItem
import oooooOo.ooOO00OO.o00Oo

class ImageFileSaver: DebugLogger() {

    val photos = MutableLiveData<List<PhotoItem>>()

    fun saveDrawable(dst: File, drawableId: Int) {
        // An existing file is left untouched, so repeated calls write each path at most once.
        if (dst.exists()) {
            return
        }
        AppLog.debug(o00Oo.o0o00oO0(byteArrayOf(), 247) + dst.path)
        val toUse = context.resources.getDrawable(drawableId)
        // The cast throws ClassCastException for drawables that are not bitmap-backed, such as
        // vector drawables.
        val bitmap = (toUse as BitmapDrawable).bitmap
        val outStream = FileOutputStream(dst)
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
        outStream.close()
    }
}
