/*
 * Defines a coin tab item on top of ShareTab, adding its own type, route and icon plus a
 * selectability check that mixes event reporting with a tab lookup. Only one path through
 * isSelectable returns true: AppInfo's flag must be off, none of the three Throttle checks may
 * hold, and TabUtils must find the tab for the decoded key.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.framework.AppComponentHolder as ComponentHolder
import app.lib.common.base.util.log.AppLog as Logger
import app.proxy.cache.Throttle
import app.proxy.cache.AppInfo
import app.support.text.codec.impl.TextDecoder
import app.tabs.TabUtils
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class CoinMenuItem : ShareTab() {

    override fun getType(): Int {
        return 801
    }

    public override fun getFragmentLoader(): Observable<Fragment> {
        return RouterFragmentObservable(TextDecoder.decode(byteArrayOf(), 175))
    }

    override fun getIndex(): Int {
        return R.drawable.e42
    }

    override fun isSelectable(): Boolean {
        // With AppInfo's flag set, the method only logs and then returns false, as
        // SettingsMenuItem also does when that flag is set.
        if (AppInfo.isEnabledFlag()) {
            Logger.tag(TextDecoder.decode(byteArrayOf(), 13))
                    .log(StringDecoder.decode(byteArrayOf(), 49))
        } else {

            // The when takes only the first true branch. For example, with the permission granted
            // it calls reportStartEvent(5), logs and returns false even if the tab item exists.
            when {
                Throttle.isPermissionGranted(ComponentHolder.baseAppComponent.context()) -> {
                    Throttle.reportStartEvent(5)
                    val builder = StringBuilder()
                            .append(TextDecoder.decode(byteArrayOf(), 233))
                    // XOR-chained bytes, undone in place before the first byte's key
                    val bs = byteArrayOf()
                    // Runs from the end down so that each byte is XORed with its predecessor while
                    // that predecessor is still in stored form. For example, stored [5, 3] makes
                    // index 1 become 3 xor 5 = 6 before index 0 is touched.
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 229).toByte()
                    Logger.DebugLogger(builder.append(String(bs, Charsets.UTF_8)).toString())
                }
                Throttle.isFeatureEnabled() -> {
                    Throttle.reportViewEvent(5)
                    val builder = StringBuilder()
                            .append(TextDecoder.decode(byteArrayOf(), 36))
                    // XOR-chained bytes, undone in place before the first byte's key
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 24).toByte()
                    Logger.DebugLogger(builder.append(String(bs, Charsets.UTF_8)).toString())
                }

                Throttle.isLocaleSupported() -> {
                    Throttle.reportClickEvent(5)
                    val builder = StringBuilder()
                            .append(StringDecoder.decode(byteArrayOf(), 37))
                    // XOR-chained bytes, undone in place before the first byte's key
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 56).toByte()
                    Logger.DebugLogger(builder.append(String(bs, Charsets.UTF_8)).toString())

                }
                // Reached only when no Throttle branch matched, and a non-null lookup result is
                // the sole way to get true.
                TabUtils.findTabItem(TextDecoder.decode(byteArrayOf(), 254)) != null -> {
                    return true
                }
                else -> {
                }
            }
        }
        return false
    }

}
