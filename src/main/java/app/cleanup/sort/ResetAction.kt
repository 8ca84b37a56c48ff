/*
 * Logs a dismiss event labelled by the current sort mode and posts 16 to the view model's mode
 * events, differing from the status action only in event name and posted value.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import app.core.text.codec.impl.StringDecoder
import app.strings.StringCipher

class ResetAction(
    private val activity: CleanDocumentFragment,
) : () -> Unit {
    override fun invoke() {
        val status = CleanDocumentFragment.viewModelOf(activity).sortMode
        val location = when (status) {
            4 -> StringDecoder.decode(byteArrayOf(), 196)
            2 -> StringCipher.decode(byteArrayOf(), 197)
            else -> StringDecoder.decode(byteArrayOf(), 118)
        }

        EventLogger.logDismiss(StringCipher.decode(byteArrayOf(), 40), location)
        CleanDocumentFragment.viewModelOf(activity).modeEvents.postValue(16)
    }
}
