package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import reactive.core.RxObservable

class ProfileTab : TabItem() {


    override val key: String
        get() = StringDecoder.decode(byteArrayOf(), 4)



    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentLoader: RxObservable<Fragment>
        get() {
            return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 50))
        }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 105))
    }



    override val isCacheable: Boolean
        get() = false


    override val type: Int
        get() = 700

    override val index: Int
        get() = R.drawable.of9
}
