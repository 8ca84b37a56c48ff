/*
 * Shows a dialog fragment reached through an ARouter route, then launches an ad each time that
 * fragment emits a result. showAd puts the item's subtitle, summary and optional description into
 * the route as string extras. It shows the returned BaseBindingFragment and subscribes to its
 * result stream. The route path, extra keys and request parameter are getters that decode again on
 * every read rather than stored values; xorDecode is shared with AdStatusLogger.
 */
package app.ad.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import base.common.dialog.BaseBindingFragment
import app.ad.dialog.AdLauncher
import app.support.LogUtils
import app.cache.disk.ListItem
import com.vellafen.api.biz.ad.AdActivity
import com.security.text.codec.impl.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

object AdNavigator {

    init {
        // Decoded once when the object loads; the result is not kept.
        StringDecoder.decode(byteArrayOf(), 74)
    }

    fun showAd(activity: FragmentActivity, item: ListItem) {
        val postcard = ARouter.getInstance().build(ROUTE_PATH)
            .withString(EXTRA_SUBTITLE, item.subtitle)
            .withString(EXTRA_SUMMARY, item.summary.toString())
            .apply {
                if (item.description.isNotEmpty()) {
                    withString(EXTRA_DESCRIPTION, item.description)
                }
            }
        // Any navigation result that is not a BaseBindingFragment, including null, is only logged,
        // and nothing is shown.
        val fragment = postcard.navigation() as? BaseBindingFragment
        if (fragment == null) {
            LogUtils.logError(EXTRA_DESCRIPTION, xorDecode(byteArrayOf(), 42, 225))
        } else {
            val manager = activity.supportFragmentManager
            fragment.showNowAndReturnResult(manager, fragment.tag).subscribeBy(onNext = {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // The request is built only to supply its adSlotId as the launch key;
                        // AdStatusLogger receives the launch statuses.
                        val request = AdActivity.AdRequest(AD_REQUEST_PARAM).also {
                            it.ready = false
                        }
                        AdLauncher.launchAdByKey(
                            context = activity,
                            adKey = request.adSlotId,
                            wrapped = true,
                            consumer = AdStatusLogger
                        )
                    }
                }
            })
        }
    }

    private val ROUTE_PATH: String
        get() = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 154)

    private val EXTRA_SUBTITLE: String
        get() = StringDecoder.decode(byteArrayOf(), 235)

    private val EXTRA_SUMMARY: String
        get() = StringDecoder.decode(byteArrayOf(), 119)

    private val EXTRA_DESCRIPTION: String
        get() = StringDecoder.decode(byteArrayOf(), 80)

    private val AD_REQUEST_PARAM: String
        get() = xorDecode(byteArrayOf(), 8, 9)

}

/** Undoes the chained XOR over [bytes] from index [last] down, seeds the first byte and reads UTF-8. */
internal fun xorDecode(bytes: ByteArray, last: Int, seed: Int): String {
    // Decodes in place from the top index down, so each byte is XORed with its still-encoded
    // predecessor. For example, [0x01,0x03,0x06] with last 9 and seed 0x10 gives index 2:
    // 0x06^0x03=0x05, index 1: 0x03^0x01=0x02, then byte 0 becomes 0x10^0x01=0x11. An empty array
    // skips both steps.
    for (index in minOf(last, bytes.size - 1) downTo 1) {
        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
    }
    // seed.toByte() keeps only the low 8 bits, so 225 acts as -31.
    if (bytes.isNotEmpty()) bytes[0] = (seed.toByte().toInt() xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}
