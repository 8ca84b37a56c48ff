/*
 * Defines an open tab entry whose selectability comes from an ordered chain of checks, where the
 * first matching condition wins. A debug build, a granted permission, an enabled feature or a
 * supported locale each log a message and make the tab unselectable. Otherwise the tab is
 * selectable only when TabUtils finds a tab item for a decoded key. No fragment is built directly;
 * it comes from a RouterFragmentObservable built on a decoded route, and VideoTab2 extends this
 * class with the same structure.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog as Logger
import app.lib.common.base.util.log.print
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.AppProxy
import app.proxy.cache.EventDispatcher
import app.proxy.cache.Throttle
import app.strings.codec.ByteDecoder
import app.tabs.TabUtils
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

open class BaseTab : TabItem() {
    /**
     * Branch order matters: the debug check runs before any Throttle query, so in a debug build
     * none of the report calls below fire.
     */
    override fun isSelectable(): Boolean = when {
            AppProxy.isDebug() -> {
                Logger.withTag(ByteDecoder.decode(byteArrayOf(), 35))
                    .print(StringDecoder.decode(byteArrayOf(), 186))
                false
            }
            Throttle.isPermissionGranted(AppComponentHolder.baseAppComponent.context()) -> {
                // Every report call in this class passes 2, while the matching branches in
                // VideoTab2 pass 3.
                Throttle.reportStartEvent(2)
                val prefix = StringDecoder.decode(byteArrayOf(), 114)
                val bs = byteArrayOf()
                // undo the chained XOR on the suffix bytes
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                // The isNotEmpty guard keeps index 0 from being touched on an empty array, where
                // the loop above also runs zero times.
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 229).toByte()
                Logger.log(prefix + String(bs, Charsets.UTF_8))
                false
            }
            Throttle.isFeatureEnabled() -> {
                Throttle.reportViewEvent(2)
                val prefix = ByteDecoder.decode(byteArrayOf(), 101)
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
                Throttle.reportClickEvent(2)
                val prefix = ByteDecoder.decode(byteArrayOf(), 69)
                val bs = byteArrayOf()
                // undo the chained XOR on the suffix bytes
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 56).toByte()
                Logger.log(prefix + String(bs, Charsets.UTF_8))
                false
            }
            // Reached only when none of the four checks above matched.
            TabUtils.findTabItem(ByteDecoder.decode(byteArrayOf(), 229)) != null -> true
            else -> false
        }


    override fun getKey(): String = ByteDecoder.decode(byteArrayOf(), 225)



    /**
     * No fragment is built here; this class supplies its fragment only through getFragmentLoader.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentLoader(): Observable<Fragment> {
            return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 211))
        }

    override fun report() {
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 241))
    }



    /**
     * Instances of this class report false, while VideoTab2 overrides this to true.
     */
    override fun isCacheable(): Boolean = false


    override fun getType(): Int = 4

    override fun getIndex(): Int = R.drawable.k1n

}
