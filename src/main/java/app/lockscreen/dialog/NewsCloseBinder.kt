package app.lockscreen.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.boot.task.StringKeys
import app.cache.disk.ResourceIds
import app.cache.disk.StyleIds
import app.text.cipher.StringDecoder
import app.text.labels.LabelDecoder
import app.ui.callbacks.widget.popup.ConfigurablePopup
import app.widget.alert.CompatAlertDialog

/**
 * Wires the close button of the popup. A click logs an event, dismisses the popup and shows a
 * confirmation dialog. The positive button is handled by [DialogConfirmListener] and the negative
 * button by [NoOpDialogClickListener].
 */
internal class NewsCloseBinder(
    /** The fragment that hosts the popup and supplies the dialog's context. */
    private val fragment: AdDialogFragment,
) : ConfigurablePopup.OnShowListener {
    override fun onShow(view: View, popup: ConfigurablePopup) {
        val closeButton = view.findViewById<View>(ResourceIds.pw_item_close_news) as TextView
        closeButton.setText(StringDecoder.decode(byteArrayOf(), 130))
        closeButton.setOnClickListener(View.OnClickListener {
            // Inline encoded string: each byte is XORed with the byte before it, the first with a fixed key.
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (61 xor bytes[0].toInt()).toByte()
            StringKeys.logger().log(String(bytes, Charsets.UTF_8))
            popup.dismiss()

            CompatAlertDialog.Builder(fragment.requireContext(), StyleIds.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(LabelDecoder.decode(byteArrayOf(), 167))
                .setMessage(LabelDecoder.decode(byteArrayOf(), 168))
                .setPositiveButton(
                    StringDecoder.decode(byteArrayOf(), 239),
                    DialogConfirmListener(fragment),
                )
                .setNegativeButton(StringDecoder.decode(byteArrayOf(), 52), NoOpDialogClickListener)
                .create()
                .apply {
                    show()
                    // Both buttons are drawn in opaque black.
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                }
        })
    }
}
