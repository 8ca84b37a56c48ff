package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.prefs.PrefsStore
import app.proxy.cache.EventDispatcher
import app.strings.codec.ByteDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import decoder.text.StringDecoder
import reactive.core.RxObservable

class WalletTab : TabItem() {


    override val key: String
        get() = StringDecoder.decode(byteArrayOf(), 154)



    override fun createFragment(): Fragment? {
        PrefsStore.instance.counter.encode(StringDecoder.decode(byteArrayOf(), 43), 2)
        return null
    }

    override val fragmentLoader: RxObservable<Fragment>
        get() {
            return RouterFragmentObservable(ByteDecoder.decode(byteArrayOf(), 181))
        }

    override fun report() {
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 116))
    }


    override val isCacheable: Boolean
        get() = false


    override val type: Int
        get() = 1000

    override val index: Int
        get() = R.drawable.hy9

}
