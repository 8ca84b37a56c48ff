/*
 * Handles the skip button: it reports result code 2 through the fragment's callback, then
 * dispatches an event with a copy of the view model's params plus one added entry.
 */
package app.ui.scenes.layout

import android.view.View

import app.proxy.cache.EventDispatcher
import app.text.decode.StringDecoder

class AppState(val fragment: AdDialogFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.callback?.consume(fragment,true, 2)
        fragment.callback = null
        val params = fragment.viewModel().params.toMutableMap()
        params[StringDecoder.decode(byteArrayOf(), 76)] = StringDecoder.decode(byteArrayOf(), 169)
        // XOR-chain decode of the inline byte array
        val bs = byteArrayOf()
        // The loop runs from the end, so each byte is combined with a predecessor that has not yet
        // changed: [a,b,c] becomes [a^201, b^a, c^b].
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (201.toByte().toInt() xor bs[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), params)
    }
}
