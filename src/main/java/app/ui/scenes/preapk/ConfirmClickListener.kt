/*
 * Handles the confirm button: sends an event with the view model's params plus one added entry,
 * then reports true to the fragment's pending callback and clears it.
 */
package app.ui.scenes.preapk

import android.view.View

import app.proxy.cache.EventDispatcher

class ConfirmClickListener(val fragment: PreApkScenesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = fragment.viewModel.params.toMutableMap()
        params[o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 143)] =
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 205)
        // Decodes the obfuscated string in place.
        val bs = byteArrayOf()
        var i: Int
        var i1 = bs.size - 1
        // Runs from the last index down to 1, so each byte is XORed with its predecessor before
        // that predecessor changes.
        while (i1 >= 1) {
            val b = bs[i1]
            i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 201).toByte()
        EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8), params)
        fragment.pendingCallback?.consume(fragment, true)
        fragment.pendingCallback = null
    }
}
