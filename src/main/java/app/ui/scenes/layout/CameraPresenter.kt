/*
 * Handles the action button: it reports result code 1 through the fragment's callback, clears that
 * callback and runs the config's action handler. It then dispatches an event with copied params
 * plus one added entry.
 */
package app.ui.scenes.layout

import android.view.View

import app.proxy.cache.EventDispatcher
import app.text.decode.StringDecoder

class CameraPresenter(val fragment: AdDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.callback?.consume(fragment,true, 1)
        fragment.callback = null
        fragment.viewModel().config.onActionClick()
        // toMutableMap builds a new map, so the entry added below leaves the view model's params
        // untouched.
        val params = fragment.viewModel().params.toMutableMap()
        params[StringDecoder.decode(byteArrayOf(), 157)] = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 48)
        // XOR-chain decode of the inline byte array
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (201.toByte().toInt() xor bs[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), params)
    }
}
