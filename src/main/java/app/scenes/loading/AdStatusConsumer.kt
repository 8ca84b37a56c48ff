/*
 * Handles AdStatus updates for one ad tag by writing each one, with the tag, to the warning log
 * and then branching on the status ordinal. Ordinals 3 and 4 report the scene title as an error or
 * an event. Ordinal 6 dispatches a map built from the scene title through EventDispatcher and then
 * tells the callback true, and ordinal 7 tells the callback true at once. A null status and any
 * other ordinal are only logged.
 */
package app.scenes.loading

import app.functional.ValueConsumer
import app.proxy.cache.EventDispatcher
import app.permission.Log2
import app.storage5.EventReporter
import app.text.bridge.CallBridge
import app.text.decoder.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oooooOo.ooOO00OO.o00Oo

internal class AdStatusConsumer(
    private val viewModel: ScenesViewModel,
    private val adTag :String,
    private val callback: ValueConsumer<in Boolean>
) : ValueConsumer<AdStatus> {

    override fun accept(it: AdStatus?) {
        val tag = o00Oo.o0o00oO0(byteArrayOf(), 128)
        // Decrypts the inline message prefix in place
        val prefix = byteArrayOf()
        for (i in prefix.size - 1 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        if (prefix.isNotEmpty()) prefix[0] = (27 xor prefix[0].toInt()).toByte()
        // The nullable status is joined into the text, so a null status is logged as the word null
        // before the let below skips it.
        Log2.logWarning(tag,
            String(prefix, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 134) + adTag +
                    o00Oo.o0o00oO0(byteArrayOf(), 213) + it
        )
        it?.let { status ->
            // Handled by ordinal of the ad status
            when (status.ordinal) {
                3 -> {
                    EventReporter.instance.logError(viewModel.sceneData.title)
                }
                4 -> {
                    EventReporter.instance.logEvent(viewModel.sceneData.title)
                }
                6 -> {
                    val sceneName = viewModel.sceneData.title
                    val map = CallBridge.createMap(byteArrayOf(), 22, sceneName)
                    // The scene title is added to the map once more, under this extra key, before
                    // the map is dispatched.
                    map.put(StringDecoder.decode(byteArrayOf(), 14), sceneName)
                    CallBridge.dispatch(byteArrayOf(), 195, EventDispatcher.instance, map)
                    // The callback runs only after dispatch returns; if dispatch throws, the
                    // callback is never told true.
                    callback.accept(true)
                }
                7 -> {
                    callback.accept(true)
                }
                else -> {}
            }
        }
    }
}
