/*
 * A no-argument callback for VideoCleanFragment that logs a search event tagged by sort mode and
 * then posts 2 to modeEvents.
 */
package app.cleanup.sort

import app.common.util.text.codec.StringCodec
import app.analytics.EventLogger
import com.vellafen.module.mediaClean.VideoCleanFragment
import support.text.StringDecoder

class ClearVideosAction(private val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        // A search event is logged here, unlike the dismiss event in the photo and duplicate
        // actions.
        EventLogger.logSearch(
            StringDecoder.decode(byteArrayOf(), 162), when (VideoCleanFragment.requireViewModel(fragment).sortMode){
                2->StringDecoder.decode(byteArrayOf(), 197)
                4->StringCodec.decode(byteArrayOf(), 196)
                else->StringCodec.decode(byteArrayOf(), 118) }
        )
        VideoCleanFragment.requireViewModel(fragment).modeEvents.postValue(2)
    }
}
