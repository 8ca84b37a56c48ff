/*
 * Describes the video tab as a TabItem with a decoded key, a drawable icon index, type 0x4b0 and a
 * routed fragment loader.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.text.StringDecoder
import app.ui.tab.item.TabItem
import app.util.crypto.StringCipher
import cn.wvandroidutq.hdyctsalloy.R
import io.reactivex.rxjava3.core.Observable

class VideoTab : TabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 61)

    override fun getIndex(): Int = R.drawable.ija

    /**
     * 用于创建Fragment对象
     */
    override fun getFragmentLoader(): Observable<Fragment> {
        // Each call decrypts the route and builds a new RouterFragmentObservable.
        return RouterFragmentObservable(StringCipher.decrypt(byteArrayOf(), 173))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 178))
    }

    override fun getType(): Int = 0x4b0

    /**
     * Returns no fragment directly; the page comes only from getFragmentLoader.
     */
    override fun createFragment(): Fragment? = null
}
