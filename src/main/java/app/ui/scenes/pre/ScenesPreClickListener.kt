/*
 * Handles the action tap: it dispatches an event with the view model's params plus one extra
 * entry, then passes the cached result to the fragment's callback.
 */
package app.ui.scenes.pre

import android.view.View
import app.proxy.cache.EventDispatcher

class ScenesPreClickListener(private val fragment: ScenesPreFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val map = fragment.viewModel.params.toMutableMap()
        map[o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)] =
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 23)
        // Decodes the string in place
        val bytes = byteArrayOf()
        // Walking from the end means each byte is XORed with a predecessor that has not yet been
        // changed.
        var index = bytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 201).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), map)
        val result = fragment.viewModel.config.cachedScope.result
        fragment.resultCallback?.consume(fragment, result)
        // Clearing the callback stops the timed delivery in ScenesPreFragment from calling it a
        // second time.
        fragment.resultCallback = null
    }

}
