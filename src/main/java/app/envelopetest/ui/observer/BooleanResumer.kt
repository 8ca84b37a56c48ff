package app.envelopetest.ui.observer

import app.common.strings.decoder.impl.StringDecoder
import app.functional.ValueConsumer
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Logs the received flag and resumes the suspended caller with it.
 */
class BooleanResumer<T>(val resumer: Continuation<Boolean>) : ValueConsumer<Boolean> {

    override fun accept(value: Boolean) {
        Log.w(StringDecoder.decode(byteArrayOf(), 178), StringDecoder.decode(byteArrayOf(), 210)+value)
        resumer.resume(value)
    }
}
