/*
 * Toggles a popup from an image click. When the popup is hidden, it logs, shows the popup anchored
 * to the image and disables the image. When the popup is showing, it logs and dismisses it.
 */
package app.ads.dialog

import android.view.View
import android.widget.ImageView
import app.boot.task.LogFactory
import app.ui.callbacks.widget.popup.ConfigurablePopup

class ToggleClickListener constructor(
    private val viewModel: ConfigurablePopup,
    private val imageView: ImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!viewModel.isShowing) {
            val logger = LogFactory.logger()
            val bytes = ByteArray(0)
            // Undo the chained XOR encoding
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 205).toByte()
            logger.logError(String(bytes, Charsets.UTF_8))
            // The popup is anchored to imageView with offsets of 2 and 0.
            viewModel.showAsDropDown(imageView, 2, 0)
            // While disabled, the image sends no clicks to this listener until something enables
            // it again.
            imageView.isEnabled = false
            return
        }
        val logger = LogFactory.logger()
        val bytes = ByteArray(0)
        // Undo the chained XOR encoding
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 255).toByte()
        logger.logError(String(bytes, Charsets.UTF_8))
        viewModel.dismiss()
    }
}
