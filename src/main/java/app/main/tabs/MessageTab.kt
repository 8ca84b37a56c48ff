/*
 * Declares the type-101 tab. It creates no fragment directly, loads one through a
 * RouterFragmentObservable on a decoded route, and reports by passing a decoded message to
 * EventDispatcher.logError. Unlike BaseTab, it overrides neither selectability nor caching.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.strings.codec.ByteDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class MessageTab : TabItem() {


    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 146)

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentLoader(): Observable<Fragment> {
            return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 49))
        }

    override fun report() {
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 122))
    }


    override fun getType(): Int = 101

    override fun getIndex(): Int = R.drawable.hmh
}
