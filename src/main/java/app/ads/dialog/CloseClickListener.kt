package app.ads.dialog

import app.boot.task.LogFactory
import runtime.text.TextCharsets

class CloseClickListener ( val view : android.widget.ImageView ) :
    android.widget.PopupWindow.OnDismissListener  {
    override fun onDismiss() {
        val logger = LogFactory.logger()
        val bytes = byteArrayOf()
        // undo the chained xor on the encoded bytes
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (59 xor bytes[0].toInt()).toByte()
        logger.log( bytes.toString(TextCharsets.DEFAULT) )
        // re-enable the view shortly after the popup is gone
        view.postDelayed ( { view.isEnabled = true }, 200 )
    }

}
