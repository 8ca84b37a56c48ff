/*
 * Declares the type-1000 tab, which uses the same drawable as FeedTab, is non-cacheable, and loads
 * its fragment through a RouterFragmentObservable on a decoded route.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.prefs.PrefsStore
import app.proxy.cache.EventDispatcher
import app.strings.codec.ByteDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class WalletTab : TabItem() {


    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 154)



    override fun createFragment(): Fragment? {
        // Each call writes 2 under a decoded key in PrefsStore's counter before returning null, so
        // calling createFragment has a side effect even though it produces no fragment.
        PrefsStore.instance.counter.encode(StringDecoder.decode(byteArrayOf(), 43), 2)
        return null
    }

    override fun getFragmentLoader(): Observable<Fragment> {
            return RouterFragmentObservable(ByteDecoder.decode(byteArrayOf(), 181))
        }

    override fun report() {
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 116))
    }


    override fun isCacheable(): Boolean = false


    override fun getType(): Int = 1000

    override fun getIndex(): Int = R.drawable.hy9

}
