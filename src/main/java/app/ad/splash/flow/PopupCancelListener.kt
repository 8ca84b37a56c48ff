/*
 * Click handler for a popup's cancel control: it decodes an event name, reports it with the
 * fragment view model's params, then closes the hosting activity through the view model.
 */
package app.ad.splash.flow

import android.view.View
import app.proxy.cache.EventDispatcher.dispatchEvent
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupCancelListener(private val fragment: PopupScenesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // the event name is stored XOR-chained; undo it in place
        val bytes = byteArrayOf()
        // Runs backwards so each byte is XORed with its still-encoded predecessor before byte 0
        // gets 85.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 85).toByte()
        val eventName = String(bytes, Charsets.UTF_8)
        dispatchEvent(eventName, this.fragment.viewModel.params)
        val popupScenesFragment = this.fragment
        val viewModel = popupScenesFragment.viewModel
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        val requireActivity = popupScenesFragment.requireActivity()
        viewModel.closeActivity(requireActivity)
    }
}
