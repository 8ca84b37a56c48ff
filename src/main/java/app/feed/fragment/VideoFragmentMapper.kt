/*
 * Maps an SdkSlot to the result of opening a video through the given service for the params'
 * session.
 */
package app.feed.fragment

import ad.sdk.config.AdSlotConfig
import app.routing.core.model.StringTriple
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function
import support.strings.StringDecoder

class VideoFragmentMapper(
    val params: FragmentParams,
    val videoService: KuaiShouVideo
) : Function<Any, Any> {

    override fun apply(item: Any): Any {
        // Input that is not an SdkSlot fails here with ClassCastException, outside the try.
        val slot = item as AdSlotConfig.SdkSlot
        return try {
            // A null result makes !! throw, and that is caught below. Every failure from openVideo
            // is rethrown as a RuntimeException with a decoded message and the original cause.
            videoService.openVideo(
                params.session,
                StringTriple(slot.sdkAppid, slot.sdkCode, slot.promoteId)
            )!!
        } catch (e: Throwable) {
            throw RuntimeException(
                StringDecoder.decode(byteArrayOf(), 101),
                e
            )
        }
    }
}
