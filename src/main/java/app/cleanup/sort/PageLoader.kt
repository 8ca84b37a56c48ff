/*
 * Logs an event whose detail is chosen by the view model's sort mode, then posts 128 to the view
 * model's mode events.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import app.text.codec.ByteDecoder
import shared.text.StringDecoder

class PageLoader(private val holder: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        val eventName = StringDecoder.decode(byteArrayOf(), 40)
        // Sort modes 2 and 4 each select their own detail; every other mode gets the default.
        val detail = when (CleanDocumentFragment.viewModelOf(this.holder).sortMode) {
            2    -> StringDecoder.decode(byteArrayOf(), 197)
            4    -> ByteDecoder.decode(byteArrayOf(), 196)
            else -> ByteDecoder.decode(byteArrayOf(), 118)
        }
        EventLogger.logDismiss(eventName, detail)
        CleanDocumentFragment.viewModelOf(this.holder).modeEvents.postValue(128)
    }
}
