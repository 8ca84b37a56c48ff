/*
 * Toggles a ConfigurablePopup from a lock icon: when the popup is not showing it logs, shows it as
 * a drop-down anchored to the icon and disables the icon; when it is showing it logs and dismisses
 * it. Re-enabling the icon is left to a dismiss listener such as DismissEnableListener.
 */
package app.lockscreen.dialog

import android.view.View
import android.widget.ImageView
import app.feature.lockscreen.module.ui.LockScreenLog
import app.ui.callbacks.widget.popup.ConfigurablePopup

class LockToggleClickListener(
    private val lockController: ConfigurablePopup,
    private val lockIcon: ImageView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!lockController.isShowing) {
            val logger = LockScreenLog.logger
            // Decode the log message
            val bytes = byteArrayOf()
            // Backward XOR pass: bytes from the end down to index 1 are XORed with the byte before
            // them, then byte 0 with 88.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 88).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            // Offsets are 2 horizontally and 0 vertically relative to lockIcon.
            lockController.showAsDropDown(lockIcon, 2, 0)
            // The icon stays disabled until something re-enables it, such as DismissEnableListener
            // after the popup closes.
            lockIcon.isEnabled = false
        } else {
            val logger = LockScreenLog.logger
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Same decoding as above, with 21 as the first-byte constant for the dismiss message.
            bytes[0] = (bytes[0].toInt() xor 21).toByte()
            logger.log(String(bytes, Charsets.UTF_8))
            lockController.dismiss()
        }
    }
}
