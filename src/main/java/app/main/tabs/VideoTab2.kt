/*
 * Extends BaseTab as a cacheable type-800 tab with its own drawable, route and selectability
 * checks. Loading its fragment first resolves a route through RouteNavigator and, if the result is
 * a KL, calls active(true) on it before returning a RouterFragmentObservable. isSelectable repeats
 * BaseTab's ordered chain with different decoded strings and passes 3 instead of 2 to the Throttle
 * report calls, so events from the two tabs carry different arguments.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog as Logger
import app.lib.common.base.util.log.print
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.AppProxy
import app.proxy.cache.Throttle
import app.routing.core.nav.RouteNavigator
import app.strings.codec.ByteDecoder
import app.tabs.TabUtils
import cn.wvandroidutq.hdyctsalloy.R
import com.tz.gg.pipe.kl.KL
import decoder.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class VideoTab2 : BaseTab() {

    override fun getType(): Int = 800

    override fun getFragmentLoader(): Observable<Fragment> {
            (RouteNavigator.navigate(StringDecoder.decode(byteArrayOf(), 176)) as KL?)?.apply {
                this.active(true)
            }
            return RouterFragmentObservable(ByteDecoder.decode(byteArrayOf(), 186))
        }

    override fun getIndex(): Int = R.drawable.sv0

    /**
     * Overrides BaseTab's false, so this tab is cacheable.
     */
    override fun isCacheable(): Boolean = true

    /**
     * Checks run in the same first-match order as BaseTab: debug, permission, feature, locale,
     * then the TabUtils lookup. Every branch but the last returns false.
     */
    override fun isSelectable(): Boolean = when {
            AppProxy.isDebug() -> {
                Logger.withTag(StringDecoder.decode(byteArrayOf(), 158))
                    .print(StringDecoder.decode(byteArrayOf(), 39))
                false
            }
            Throttle.isPermissionGranted(AppComponentHolder.baseAppComponent.context()) -> {
                Throttle.reportStartEvent(3)
                val prefix = ByteDecoder.decode(byteArrayOf(), 192)
                val bs = byteArrayOf()
                // undo the chained XOR on the suffix bytes
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 229).toByte()
                Logger.log(prefix + String(bs, Charsets.UTF_8))
                false
            }
            Throttle.isFeatureEnabled() -> {
                Throttle.reportViewEvent(3)
                val prefix = ByteDecoder.decode(byteArrayOf(), 68)
                val bs = byteArrayOf()
                // undo the chained XOR on the suffix bytes
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 24).toByte()
                Logger.log(prefix + String(bs, Charsets.UTF_8))
                false
            }

            Throttle.isLocaleSupported() -> {
                Throttle.reportClickEvent(3)
                val prefix = StringDecoder.decode(byteArrayOf(), 28)
                val bs = byteArrayOf()
                // undo the chained XOR on the suffix bytes
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 56).toByte()
                Logger.log(prefix + String(bs, Charsets.UTF_8))
                false
            }

            TabUtils.findTabItem(StringDecoder.decode(byteArrayOf(), 204)) != null -> true
            else -> false
        }

}
