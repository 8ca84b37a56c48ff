package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.strings.codec.ByteDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import reactive.core.RxObservable

class MessageTab : TabItem() {


    override val key: String
        get() = StringDecoder.decode(byteArrayOf(), 146)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentLoader: RxObservable<Fragment>
        get() {
            return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 49))
        }

    override fun report() {
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 122))
    }


    override val type: Int
        get() = 101

    override val index: Int
        get() = R.drawable.hmh
}
