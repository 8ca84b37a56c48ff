/*
 * Describes one main-screen tab as a TabItem: a decoded key, a drawable as its icon index, the
 * fixed type 0x2bd, a routed fragment loader and an error-report hook.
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

class NetworkTab : TabItem() {

    override fun getKey(): String = StringCipher.decrypt(byteArrayOf(), 159)

    override fun getIndex(): Int = R.drawable.prv

    /**
     * 用于创建Fragment对象
     */
    override fun getFragmentLoader(): Observable<Fragment> {
        // The route string is decoded on every call, and each call builds a new
        // RouterFragmentObservable.
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 0))
    }

    override fun report() {
        EventDispatcher.logError(StringCipher.decrypt(byteArrayOf(), 229))
    }

    override fun getType(): Int = 0x2bd

    override fun createFragment(): Fragment? = null
}
