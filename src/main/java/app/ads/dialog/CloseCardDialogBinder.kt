/*
 * Once the popup is shown, wires its close item so that a click logs a message, dismisses the
 * popup and opens a confirmation dialog in the host fragment's context. The positive button hands
 * off to CloseDialogListener, which acts on the host, while the negative button uses
 * NoOpClickListener.
 */
package app.ads.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.boot.task.LogFactory
import cn.wvandroidutq.hdyctsalloy.R as ResourceIds
import app.ui.callbacks.widget.popup.ConfigurablePopup
import app.util.text.codec.impl.StringDecoder
import runtime.text.TextCharsets
import support.text.TextDecoder

class   CloseCardDialogBinder(
    val host: EmptyScreenFragment
) : ConfigurablePopup.OnShowListener {

    override fun onShow(view: View, popup: ConfigurablePopup) {

        val closeButton = view.findViewById<View>(ResourceIds.id.pw_item_close_cardscreen )
        // If the view has no close item, findViewById yields null and no click handler is
        // attached.
        closeButton?.setOnClickListener {
            val logger = LogFactory.logger()
            val bytes = byteArrayOf()
            // undo the chained xor on the encoded bytes
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (22 xor bytes[0].toInt()).toByte()
            logger.log( bytes.toString(TextCharsets.DEFAULT) )
            // The popup is closed before the confirmation dialog is built and shown.
            popup.dismiss()

            // requireContext throws if the host fragment is detached by the time of the click.
            val builder = AlertDialog.Builder(host.requireContext(), androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(StringDecoder.decode( byteArrayOf(), 76))
            val message = TextDecoder.decode(byteArrayOf(), 70)
            builder.setMessage(message)
            val confirmText = StringDecoder.decode( byteArrayOf(), 59)
            val confirmListener = CloseDialogListener(host)
            builder.setPositiveButton(confirmText, confirmListener)
            val dismissText = StringDecoder.decode( byteArrayOf(), 25)
            val dismissListener = NoOpClickListener
            builder.setNegativeButton(dismissText, dismissListener)
            builder.create().show()
        }
    }
}
