/*
 * Logs a dismiss event labelled by the view model's current sort mode, then posts 1 to its mode
 * events.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import app.core.text.codec.impl.StringDecoder
import app.strings.StringCipher

class CleanupStatusAction(
    private val activity: CleanDocumentFragment,
) : () -> Unit {
    override fun invoke() {
        val status = CleanDocumentFragment.viewModelOf(activity).sortMode
        // Modes 4 and 2 have their own labels; any other value uses the fallback label.
        val location = when (status) {
            4 -> StringDecoder.decode(byteArrayOf(), 196)
            2 -> StringCipher.decode(byteArrayOf(-108, -59), 197)
            else -> StringDecoder.decode(byteArrayOf(), 118)
        }
        EventLogger.logDismiss(StringDecoder.decode(byteArrayOf(), 249), location)
        CleanDocumentFragment.viewModelOf(activity).modeEvents.postValue(1)
    }
}
