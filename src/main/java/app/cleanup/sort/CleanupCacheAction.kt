/*
 * Acts as a no-argument callback for a CleanDocumentFragment. It logs a dismiss event whose label
 * depends on the view model's sortMode, then posts 32 to that view model's modeEvents.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import app.strings.codec.core.bytes.ByteStringDecoder

internal class CleanupCacheAction(
    private val owner: CleanDocumentFragment,
) : () -> Unit {

    override fun invoke() {
        val mode = CleanDocumentFragment.viewModelOf(owner).sortMode
        EventLogger.logDismiss(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 40),
            when (mode) {
                // Modes 2 and 4 each get their own label, and every other mode shares the fallback
                // label.
                2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
                4 -> ByteStringDecoder.decode(byteArrayOf(), 196)
                else -> ByteStringDecoder.decode(byteArrayOf(), 118)
            },
        )
        CleanDocumentFragment.viewModelOf(owner).modeEvents.postValue(32)
    }
}
