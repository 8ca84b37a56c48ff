/*
 * When invoked, logs a dismiss event tagged by the current sort mode, then posts 4 to the view
 * model's mode events.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import app.common.text.codec.TextDecoder
import app.strings.StringDecoder
import kotlin.jvm.internal.Lambda

class ResultDialogLambda(
    @JvmField val owner: CleanDocumentFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val tab = CleanDocumentFragment.viewModelOf(owner).sortMode
        val eventName = StringDecoder.decode(byteArrayOf(), 220)
        // Sort modes 2 and 4 each get their own tag; every other mode shares one default tag.
        val tabEvent = when (tab) {
            2 -> StringDecoder.decode(byteArrayOf(), 197)
            4 -> TextDecoder.decode(byteArrayOf(), 196)
            else -> TextDecoder.decode(byteArrayOf(), 118)
        }
        EventLogger.logDismiss(eventName, tabEvent)
        CleanDocumentFragment.viewModelOf(owner).modeEvents.postValue(4)
    }
}
