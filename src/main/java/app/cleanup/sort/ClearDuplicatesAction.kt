/*
 * A no-argument callback that logs a dismiss event tagged by the view model's sort mode and then
 * posts 256 to modeEvents.
 */
package app.cleanup.sort

import app.common.util.text.codec.StringCodec
import app.analytics.EventLogger
import support.text.StringDecoder

class ClearDuplicatesAction(private val fragment: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        EventLogger.logDismiss(
            StringDecoder.decode(byteArrayOf(), 40), when (CleanDocumentFragment.viewModelOf(fragment).sortMode){
                2->StringDecoder.decode(byteArrayOf(), 197)
                4->StringCodec.decode(byteArrayOf(), 196)
                else->StringCodec.decode(byteArrayOf(), 118) }
        )
        // The posted code 256 is the only difference from ClearPhotosAction, which posts 512.
        CleanDocumentFragment.viewModelOf(fragment).modeEvents.postValue(256)
    }
}
