/*
 * Handles the save click: with no save pending it just closes the gallery; otherwise it copies the
 * photo view on the current page into a bitmap, writes it as a JPEG of quality 100 into the output
 * directory under a time-formatted name, broadcasts the file's URI, deletes the current item's
 * file and clears the pending flag before closing.
 */
package app.gallery.ui2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.storage.util.FileUtil
import app.databinding.GalleryFragment
import album.photo.viewer.PhotoSaveState
import app.util.text.codec.impl.StringDecoder
import app.text.codec.TextDecoder
import com.wuzy.photoviewex.PhotoView
import album.photo.viewer.GalleryController
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class PhotoSaveListener(private val gallery: GalleryController) : View.OnClickListener {

    override fun onClick(v: View?) {

        if (!PhotoSaveState.pendingSave) {
            gallery.finish()
            return
        }

        // findViewByPosition returns null for a page that is not laid out, so the !! throws then.
        val currentView =
            (gallery.binding as GalleryFragment).recyclerView.layoutManager!!.findViewByPosition(gallery.currentPage)!!
        val imgIv: ImageView = currentView.findViewById<PhotoView>(app.R.id.viewer_photo)!!.apply {
            isDrawingCacheEnabled = true
        }
        // Copying first matters because turning the drawing cache off releases the cached bitmap.
        val bitmap = Bitmap.createBitmap(imgIv.drawingCache)
        imgIv.isDrawingCacheEnabled = false
        val file = File(
            gallery.outputDirectory,
            SimpleDateFormat(
                StringDecoder.decode(byteArrayOf(), 212),
                Locale.US
            )
                .format(System.currentTimeMillis()) + TextDecoder.decode(byteArrayOf(), 122)
        )
        // Write failures are only logged; the broadcast, deletion and finish below still run.
        try {
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        gallery.sendBroadcast(
            Intent(StringDecoder.decode(byteArrayOf(), 100)).apply {
                data = Uri.fromFile(file)
            }
        )
        val name = gallery.mediaList[gallery.currentPage].name
        FileUtil.delete(name)

        PhotoSaveState.pendingSave = false

        gallery.finish()
    }
}
