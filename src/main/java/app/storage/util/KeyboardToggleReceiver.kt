/*
 * Reacts to InputMethodManager result codes: when the soft keyboard was hidden or stayed hidden,
 * it calls toggleSoftInput on the application's input method service, which flips the keyboard
 * back to visible.
 */
package app.storage.util

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

class KeyboardToggleReceiver(handler: Handler?) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN ||
            resultCode == InputMethodManager.RESULT_HIDDEN
        ) {
            val inputMethodManager = AppHolder.application
                .getSystemService(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 90)) as InputMethodManager
            inputMethodManager.toggleSoftInput(0, 0)
        }
    }
}
