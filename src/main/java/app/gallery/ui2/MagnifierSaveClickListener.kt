/*
 * Takes a photo with the magnifier's ImageCapture. It is saved to a new file in the output
 * directory, named from the current time formatted with a decoded pattern plus a decoded suffix.
 */
package app.gallery.ui2

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.util.StringCipher
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import lib.strings.StringDecoder

class MagnifierSaveClickListener(private val magnifier: MagnifierFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val imageCapture = magnifier.imageCapture
        val outputDirectory = magnifier.outputDirectory
        // Locale.US keeps the formatted name in ASCII digits whatever the device locale is.
        val photoFile = File(
            outputDirectory,
            SimpleDateFormat(
                StringDecoder.decode(byteArrayOf(), 1),
                Locale.US
            ).format(System.currentTimeMillis()) + StringCipher.decode(byteArrayOf(), 55)
        )
        // The save finishes asynchronously, and ImageSavedCallback receives the same File instance
        // on the main-thread executor.
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(ImageCapture.Metadata().apply {
                // Mirror the saved picture for the front lens
                isReversedHorizontal = magnifier.initialZoomRatio == 0
            }).build(),
            ContextCompat.getMainExecutor(magnifier.requireContext()),
            ImageSavedCallback(magnifier, photoFile)
        )
    }
}
