/*
 * Defines a service tab item with a fixed type, key, route and icon; whether it can be selected
 * depends on the extra flag in the online app configuration.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.config.online.OnlineConfig
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.support.text.codec.impl.TextDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class ServiceMenuItem : TabItem() {
    override fun getType(): Int {
        return 201
    }

    override fun getKey(): String? {
        return TextDecoder.decode(byteArrayOf(), 71)
    }

    public override fun createFragment(): Fragment? {
        return null
    }

    /**
     * The screen is loaded through the router from a decoded route, because createFragment returns
     * null.
     */
    public override fun getFragmentLoader(): Observable<Fragment>? {
        return RouterFragmentObservable(TextDecoder.decode(byteArrayOf(), 182))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 223))
    }

    override fun getIndex(): Int {
        return R.drawable.f7v
    }

    /**
     * 根据当前在线配置显示按钮
     */
    override fun isSelectable(): Boolean {
        val config = OnlineConfig.getConfig()
        val appConfig = config?.appConfig
        // The null check comes first, so a missing config or appConfig yields false without
        // calling getExtraConfig.
        return appConfig != null && appConfig.getExtraConfig()
    }
}
