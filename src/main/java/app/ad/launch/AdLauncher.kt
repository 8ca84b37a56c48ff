/*
 * Holds two entry points. showAd opens a keyed ad dialog, but only from a FragmentActivity that is
 * resumed and neither finishing nor destroyed. trackEvent dispatches a three-entry parameter map
 * describing a page.
 */
package app.ad.launch

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.dialog.AdLauncher as DialogAdLauncher
import app.support.LogUtils
import app.transition.model.PageInfo
import app.proxy.cache.EventDispatcher
import app.util.text.codec.bytes.StringDecoder
import com.vellafen.api.biz.ad.AdActivity
import core.strings.TextDecoder

object AdLauncher {

    /**
     * Runs once, on first access to the object.
     */
    init {
        // decoded when the class loads; the result is not used
        StringDecoder.decode(byteArrayOf(), 48)
    }

    @JvmStatic
    fun showAd(context: Context) {
        if (context is FragmentActivity) {
            // Destroyed, finishing or non-resumed activities return silently; only a context that
            // is not a FragmentActivity gets logged.
            if (context.isDestroyed || context.isFinishing) {
                return
            }
            if (context.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return
            }
            // the request name is decoded in place from an XOR-chained byte array
            val bytes = byteArrayOf()
            // Walks from the last byte down to index 1, XOR-ing each byte with its predecessor's
            // still-unchanged value; for [a, b, c] this gives c^b, then b^a, and finally a^9.
            var index = bytes.size - 1
            while (index >= 1) {
                val previous = index - 1
                bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                index = previous
            }
            // The guard keeps the index access from failing on an empty array.
            if (bytes.isNotEmpty()) bytes[0] = (9 xor bytes[0].toInt()).toByte()
            val requestName = String(bytes, Charsets.UTF_8)
            DialogAdLauncher.launchAdByKey(
                context,
                AdActivity.AdRequest(requestName).apply {
                    // ready is set before adSlotId is read; only the slot id reaches the launcher,
                    // with StatusLogger receiving the resulting status.
                    ready = false
                }.adSlotId,
                true,
                StatusLogger
            )
        } else {
            LogUtils.logError(
                TextDecoder.decode(byteArrayOf(), 110),
                "${StringDecoder.decode(byteArrayOf(), 181)}$context${TextDecoder.decode(byteArrayOf(), 52)}"
            )
        }
    }

    @JvmStatic
    fun trackEvent(pageInfo: PageInfo, page: String) {
        val param = mutableMapOf<String, String>()
        // A null url becomes an empty string because the map holds only non-null values.
        param[StringDecoder.decode(byteArrayOf(), 244)] = pageInfo.url ?: ""
        param[TextDecoder.decode(byteArrayOf(), 0)] = pageInfo.tag
        param[TextDecoder.decode(byteArrayOf(), 43)] = page
        EventDispatcher.dispatchEvent(TextDecoder.decode(byteArrayOf(), 183), param)
    }
}
