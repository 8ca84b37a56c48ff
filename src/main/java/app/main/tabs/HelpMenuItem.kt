/*
 * Describes the help entry as a tab item: a fixed type code, a decoded key, an icon resource and a
 * routed fragment loader, while report logs a decoded string through EventDispatcher.logError.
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
 * 帮助按钮
 */
class HelpMenuItem : TabItem() {
    override fun getType(): Int {
        return 601
    }

    override fun getKey(): String? {
        return StringDecoder.decode(byteArrayOf(), 1)
    }

    /**
     * Returns null, so this item's screen comes only from getFragmentLoader.
     */
    public override fun createFragment(): Fragment? {
        return null
    }

    public override fun getFragmentLoader(): Observable<Fragment>? {
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 95))
    }

    /**
     * Uses TextDecoder here, whereas getKey and the loader use StringDecoder.
     */
    override fun report() {
        EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 168))
    }

    override fun getIndex(): Int {
        return R.drawable.gbj
    }
}
