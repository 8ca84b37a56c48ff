/*
 * Defines a chat tab item with a fixed type, key, icon and route, but whether it can be selected
 * follows the online configuration read through OnlineConfig.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.config.online.OnlineConfig
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class ChatMenuItem : TabItem() {
    override fun getType(): Int = 200

    override fun getKey(): String? = StringDecoder.decode(byteArrayOf(), 138)

    public override fun createFragment(): Fragment? = null

    /**
     * The screen comes from RouterFragmentObservable over a decoded route, because createFragment
     * returns null.
     */
    public override fun getFragmentLoader(): Observable<Fragment> {
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 189))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 220))
    }

    override fun getIndex(): Int {
        return R.drawable.gm2
    }

    /**
     * 根据当前在线配置显示按钮
     */
    override fun isSelectable(): Boolean {
        // The elvis turns a missing config or appConfig into false, so the item stays unselectable
        // while no config is available.
        return OnlineConfig.getConfig()?.appConfig?.isYxBlank() ?: false
    }

}
