/*
 * Runs when a popup closes: it logs a message decoded from bytes and, 200 ms later, re-enables the
 * anchor icon that LockToggleClickListener disables when it shows a popup.
 */
package app.lockscreen.dialog

import android.widget.ImageView
import android.widget.PopupWindow
import app.feature.lockscreen.module.ui.LockScreenLog

class DismissEnableListener(private val anchorView: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val logger = LockScreenLog.logger
        // Decode the log message
        val bytes = byteArrayOf()
        // Walks down from the last index to 1, XORing each byte with its predecessor, which is not
        // yet changed, so [a, b] becomes [a, b xor a] before byte 0 gets the constant.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 169).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        anchorView.postDelayed({
            anchorView.isEnabled = true
        }, 200)
    }
}
