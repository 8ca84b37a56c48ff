/*
 * Describes the news entry as a tab item with a fixed type code, a decoded key, an icon and a
 * routed fragment loader; report sends a decoded string to EventDispatcher.logError.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 信息按钮
 */
class NewsMenuItem : TabItem() {
    override fun getType(): Int {
        return 1500
    }

    override fun getKey(): String? {
        return StringDecoder.decode(byteArrayOf(), 240)
    }

    /**
     * Null here leaves getFragmentLoader as the only way this item produces its screen.
     */
    public override fun createFragment(): Fragment? {
        return null
    }

    public override fun getFragmentLoader(): Observable<Fragment>? {
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 215))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 249))
    }

    override fun getIndex(): Int {
        return R.drawable.j_m
    }
}
