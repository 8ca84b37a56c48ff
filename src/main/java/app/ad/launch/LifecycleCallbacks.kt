/*
 * Forwards page lifecycle events to AdLauncher: attaching a page records an event for that page,
 * and loading a page shows an ad. Detaching or saving decodes a byte message in place and writes
 * it to EventDispatcher's error log. All other callbacks do nothing.
 */
package app.ad.launch

import android.content.Context
import app.ad.source.config.AdSlot
import app.proxy.cache.EventDispatcher
import app.transition.model.PageInfo
import app.transition.model.PageLifecycleListener
import app.util.codec.StringDecoder

class LifecycleCallbacks : PageLifecycleListener {
    override fun onCreate() {
    }

    override fun onAttach(context: Context, page: PageInfo) {
        val launch = AdLauncher
        launch.trackEvent(page, StringDecoder.decode(byteArrayOf(), 15))
    }

    override fun onDetach(context: Context, slot: AdSlot) {
        // decode the message bytes in place
        val bytes = byteArrayOf()
        // Walks from the last byte down to index 1, XOR-ing each byte with the one before it. The
        // loop runs downward so that each predecessor still holds its encoded value when it is
        // used.
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is unmasked with a fixed key instead. The
        // emptiness check prevents an index error.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 255).toByte()
        EventDispatcher.logError(String(bytes, Charsets.UTF_8))
    }

    override fun onLoad(context: Context, page: PageInfo) {
        val launch = AdLauncher
        launch.showAd(context)
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onUnload(context: Context, slot: AdSlot) {
    }

    override fun onSave(context: Context, slot: AdSlot) {
        // decode the message bytes in place
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        // This uses the same scheme as onDetach, but with a different key for the first byte.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 11).toByte()
        EventDispatcher.logError(String(bytes, Charsets.UTF_8))
    }

    override fun onDestroy() {
    }

}
