/*
 * Defines the settings tab item with a fixed type, key, route and icon, and makes it selectable
 * only while AppInfo's enabled flag is off.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.proxy.cache.AppInfo
import app.support.text.codec.impl.TextDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 设置按钮
 */
class SettingsMenuItem : TabItem() {
    override fun getType(): Int {
        return 1300
    }

    override fun getKey(): String? {
        return StringDecoder.decode(byteArrayOf(), 170)
    }

    public override fun createFragment(): Fragment? {
        return null
    }

    /**
     * The route is decoded by TextDecoder, unlike the key, and wrapped in
     * RouterFragmentObservable.
     */
    public override fun getFragmentLoader(): Observable<Fragment>? {
        return RouterFragmentObservable(TextDecoder.decode(byteArrayOf(), 57))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 63))
    }

    override fun getIndex(): Int {
        return R.drawable.swj
    }

    override fun isSelectable(): Boolean {
        // Inverts the same flag that CoinMenuItem checks first, so with the flag set both items
        // report unselectable.
        return !AppInfo.isEnabledFlag()
    }
}
