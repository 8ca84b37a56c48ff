/*
 * Declares the type-300 tab, which loads its fragment through a RouterFragmentObservable on a
 * decoded route and decides its cacheability from a registry lookup.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.data.registry.ItemRegistry
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.strings.codec.ByteDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class FeedTab : TabItem() {


    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 107)



    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentLoader(): Observable<Fragment> {
            return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 38))
        }

    /**
     * Looks up the value ItemRegistry stores for this tab's type (300) and reports the tab as
     * cacheable unless that value is in the list; for example, a value of 11 gives true, while 12
     * gives false.
     */
    override fun isCacheable(): Boolean {
            val route = ItemRegistry.instance.valueForType(getType())
            return !listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18).contains(route)
        }

    override fun report() {
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 107))
    }


    override fun getType(): Int = 300

    override fun getIndex(): Int = R.drawable.hy9

}
