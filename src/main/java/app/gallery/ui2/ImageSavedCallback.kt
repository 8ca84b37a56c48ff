/*
 * Handles the outcome of a CameraX still capture taken from the magnifier. On success it puts the
 * image URI into the shared RouterHolder, asks the media scanner to index the file, turns the
 * torch off and navigates to another route through ARouter. On failure it logs the error and shows
 * a toast.
 */
package app.gallery.ui2

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toFile
import app.base.common.nav.route.store.RouterHolder
import app.text.codec.TextDecoder
import app.ui.toast.ToastUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import java.io.File
import lib.strings.StringCodec

class ImageSavedCallback(
    val magnifierFragment: MagnifierFragment,
    val outputFile: File,
):ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // If the library reports no saved URI, a file URI built from the known output file is used
        // instead.
        val savedUri = outputFileResults.savedUri ?: Uri.fromFile(outputFile)
        // Create the shared holder on first use
        if (RouterHolder.instance == null) {
            RouterHolder.instance = RouterHolder(null)
        }
        // The non-null assertion holds because a holder is created just above when none exists.
        val holder = RouterHolder.instance!!
        holder.put(TextDecoder.decode(byteArrayOf(), 133), 1)
        holder.put(TextDecoder.decode(byteArrayOf(), 237), savedUri)
        Log.d(magnifierFragment.logTag, savedUri.path.toString())

        // toFile accepts only file-scheme URIs. The extension selects the MIME type passed to the
        // scanner, and that type may be null for an unknown extension.
        val mime = savedUri.toFile().extension
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mime)
        MediaScannerConnection.scanFile(magnifierFragment.requireContext(), arrayOf(savedUri.toFile().absolutePath), arrayOf(type)) { path, uri ->
            Log.d(magnifierFragment.logTag, TextDecoder.decode(byteArrayOf(), 198) + uri)
        }
        magnifierFragment.requireBinding().preview.postInvalidate()
        // The torch is switched off after every successful save, while the fragment's flashEnabled
        // flag stays unchanged.
        magnifierFragment.cameraControl.enableTorch(false)

        ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 243)).navigation()
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e(
            magnifierFragment.logTag, StringCodec.decode(byteArrayOf(), 240) + exception.message, exception
        )
        ToastUtil.showToast(TextDecoder.decode(byteArrayOf(), 76) + exception.message)
    }
}
