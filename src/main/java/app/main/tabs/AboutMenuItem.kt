/*
 * Describes the about entry as a tab item: a fixed type code, a decoded key, an icon resource and
 * a routed fragment loader, while report sends a decoded string to EventDispatcher.logError.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.support.text.codec.impl.TextDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 关于我们按钮
 */
class AboutMenuItem : TabItem() {
    override fun getType(): Int {
        return 102
    }

    override fun getKey(): String? {
        return TextDecoder.decode(byteArrayOf(), 98)
    }

    /**
     * Returns null, so this item supplies its screen only through getFragmentLoader.
     */
    public override fun createFragment(): Fragment? {
        return null
    }

    public override fun getFragmentLoader(): Observable<Fragment>? {
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 228))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 8))
    }

    override fun getIndex(): Int {
        return R.drawable.fte
    }
}
