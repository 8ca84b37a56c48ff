/*
 * Logs an event labelled by the owner's sort mode, then posts 2 to modeEvents.
 */
package app.cleanup.sort

import app.guard.text.codec.impl.StringDecoder
import app.analytics.EventLogger
import shield.text.TextDecoder

class SortItemsAction(val owner: CleanDocumentFragment) : () -> Unit {
	override fun invoke() {
		val sortMode = CleanDocumentFragment.viewModelOf(owner).sortMode
		val event = TextDecoder.decode(byteArrayOf(), 196)
		// Modes 2 and 4 each get a label; any other mode, including the default 0, shares one.
		val label = when (sortMode) {
			2 -> TextDecoder.decode(byteArrayOf(), 197)
			4 -> StringDecoder.decode(byteArrayOf(), 196)
			else -> StringDecoder.decode(byteArrayOf(), 118)
		}
		EventLogger.logDismiss(event, label)
		CleanDocumentFragment.viewModelOf(owner).modeEvents.postValue(2)
	}
}
