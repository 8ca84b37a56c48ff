/*
 * Reacts to a tap on the action button. It sends an event carrying a copy of the view model's
 * params plus one added entry, then passes true to the fragment's pending callback.
 */
package app.ui.preinstall

import android.view.View

import app.proxy.cache.EventDispatcher

class ButtonClickListener(private val owner: PreInstallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val params = owner.viewModel.params.toMutableMap()
        params[oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 220)] =
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 81)
        // decodes the event name in place
        val bs = byteArrayOf()
        var i1 = bs.size - 1
        // The loop walks from the end down, so each byte is XORed with its predecessor while that
        // byte is still unchanged.
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 0xC9).toByte()
        EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), params)
        owner.pendingCallback?.consume(owner, true)
        // Cleared so that a second tap cannot call the callback again.
        owner.pendingCallback = null
    }
}
