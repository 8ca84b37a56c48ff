package app.main.tabs

import androidx.fragment.app.Fragment
import app.data.registry.ItemRegistry
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.strings.codec.ByteDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import reactive.core.RxObservable

class FeedTab : TabItem() {


    override val key: String
        get() = StringDecoder.decode(byteArrayOf(), 107)



    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentLoader: RxObservable<Fragment>
        get() {
            return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 38))
        }

    override val isCacheable: Boolean
        get() {
            val route = ItemRegistry.instance.valueForType(type)
            return !listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18).contains(route)
        }

    override fun report() {
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 107))
    }


    override val type: Int
        get() = 300

    override val index: Int
        get() = R.drawable.hy9

}
