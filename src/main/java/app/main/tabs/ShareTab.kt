/*
 * Describes the share tab, whose selectability depends on a chain of runtime checks. isSelectable
 * tests AppRuntime.forbid, then the permission, the feature flag and the locale check, in that
 * order. The first check that holds logs or reports an event and leaves the tab unselectable. The
 * tab is open, so subclasses may override any member.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.framework.baseAppComponent
import app.lib.common.base.util.log.AppLog as Logger
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.AppRuntime
import app.proxy.cache.EventDispatcher
import app.proxy.cache.Throttle
import app.tabs.TabUtils
import app.text.StringDecoder
import app.ui.tab.item.TabItem
import app.util.crypto.StringCipher
import cn.wvandroidutq.hdyctsalloy.R
import io.reactivex.rxjava3.core.Observable

open class ShareTab : TabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 205)

    override fun getIndex(): Int = R.drawable.afj

    /**
     * Only the last branch can return true; every earlier branch does its logging or reporting and
     * then falls through to false.
     */
    override fun isSelectable(): Boolean {
        if (AppRuntime.forbid) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 11))
                .log(StringCipher.decrypt(byteArrayOf(), 139))
        } else if (Throttle.isPermissionGranted(baseAppComponent.context())) {
            // All three Throttle report calls in this method pass the same argument, 4.
            Throttle.reportStartEvent(4)
            val prefix = StringCipher.decrypt(byteArrayOf(), 73)
            // 逐字节异或解码
            val bs = byteArrayOf()
            // The loop walks backwards so each byte is XORed with its neighbour before that
            // neighbour changes. For example, [a, b] becomes [a, a xor b] here, and the first byte
            // is then XORed with a fixed key.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // The size check keeps an empty array from reaching the bs[0] access.
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 229).toByte()
            Logger.print(prefix + String(bs, Charsets.UTF_8))
        } else if (Throttle.isFeatureEnabled()) {
            Throttle.reportViewEvent(4)
            val prefix = StringDecoder.decode(byteArrayOf(), 186)
            // 逐字节异或解码
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 24).toByte()
            Logger.print(prefix + String(bs, Charsets.UTF_8))
        } else if (Throttle.isLocaleSupported()) {
            Throttle.reportClickEvent(4)
            val prefix = StringCipher.decrypt(byteArrayOf(), 51)
            // 逐字节异或解码
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 56).toByte()
            Logger.print(prefix + String(bs, Charsets.UTF_8))
        } else {
            // The tab is selectable only when TabUtils finds a tab item for this decoded key.
            if (TabUtils.findTabItem(StringCipher.decrypt(byteArrayOf(), 27)) != null) {
                return true
            }
        }
        return false
    }

    /**
     * 用于创建Fragment对象
     */
    override fun getFragmentLoader(): Observable<Fragment> {
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 12))
    }

    override fun report() {
        EventDispatcher.logError(StringCipher.decrypt(byteArrayOf(), 5))
    }

    override fun getType(): Int = 3

    override fun createFragment(): Fragment? = null
}
