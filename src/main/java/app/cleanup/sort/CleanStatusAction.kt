/*
 * Logs a dismiss event labelled by the host's current sort mode, then posts a mode event to the
 * host's view model.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import app.protect.strings.codec.decode.StringDecoder
import strings.codec.ByteDecoder

class CleanStatusAction(val host: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        val status: Int = CleanDocumentFragment.viewModelOf(host).sortMode
        val TAG4 = StringDecoder.decode(byteArrayOf(), 86)
        // Sort modes 2 and 4 each get their own label, and every other mode shares one.
        val value = when (status) {
            2 -> ByteDecoder.decode(byteArrayOf(-108, -59), 197)
            4 -> StringDecoder.decode(byteArrayOf(), 196)
            else ->  StringDecoder.decode(byteArrayOf(), 118)
        }
        EventLogger.logDismiss(TAG4,value)
        CleanDocumentFragment.viewModelOf(host).modeEvents.postValue(8)
    }
}
