/*
 * Declares a plain tab entry with type 600. It builds no fragment directly and instead hands a
 * decoded route to RouterFragmentObservable, and report sends a decoded message to
 * EventDispatcher.logError.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class DiscoverTab : TabItem() {


    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 103)


    /**
     * This always yields null, so the fragment comes only from getFragmentLoader.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentLoader(): Observable<Fragment> {
            return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 115))
        }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 150))
    }


    override fun getType(): Int = 600

    override fun getIndex(): Int = R.drawable.gbj

}
