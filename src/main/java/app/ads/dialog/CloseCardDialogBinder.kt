package app.ads.dialog

import android.view.View
import app.cache.disk.ResourceIds
import app.lock.screen.empty.res.ThemeIds
import app.lock.screen.empty.ui.LogFactory
import app.ui.callbacks.widget.popup.ConfigurablePopup
import app.util.text.codec.impl.StringDecoder
import runtime.text.TextCharsets
import support.text.TextDecoder
import support.ui.dialog.alert.DialogBuilder

class   CloseCardDialogBinder(
    val host: EmptyScreenFragment
) : ConfigurablePopup.OnShowListener {

    override fun onShow(view: View, popup: ConfigurablePopup) {

        val closeButton = view.findViewById<View>(ResourceIds .pw_item_close_cardscreen )
        closeButton.setOnClickListener {
            val logger = LogFactory.getDefaultStore ( )
            val bytes = byteArrayOf()
            // undo the chained xor on the encoded bytes
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (22 xor bytes[0].toInt()).toByte()
            logger.log( bytes.toString(TextCharsets.DEFAULT) )
            popup.dismiss()

            val builder = DialogBuilder(host.requireContext(), ThemeIds.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(StringDecoder.decode( byteArrayOf(), 76))
            val message = TextDecoder.decode(byteArrayOf(), 70)
            builder.params.o0o00 = message
            val confirmText = StringDecoder.decode( byteArrayOf(), 59)
            val confirmListener = CloseDialogListener(host)
            val confirmParams = builder.params
            confirmParams.oooOoO0o = confirmText
            confirmParams.o0oO0oOo = confirmListener
            val dismissText = StringDecoder.decode( byteArrayOf(), 25)
            val dismissListener = NoOpClickListener
            val dismissParams = builder.params
            dismissParams.oOOOO0O0 = dismissText
            dismissParams.oOoOoo = dismissListener
            builder.create().show()
        }
    }
}
