package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.text.StringDecoder
import app.ui.tab.item.TabItem
import app.util.crypto.StringCipher
import cn.wvandroidutq.hdyctsalloy.R
import o0O000O.o00Oo.o00Oo.oOoOoOo.Oo00oOo_2

class NetworkTab : TabItem() {

    override fun getKey(): String = StringCipher.decrypt(byteArrayOf(), 159)

    override fun getIndex(): Int = R.drawable.prv

    /**
     * 用于创建Fragment对象
     */
    override fun getFragmentLoader(): Oo00oOo_2<Fragment> {
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 0))
    }

    override fun report() {
        EventDispatcher.logError(StringCipher.decrypt(byteArrayOf(), 229))
    }

    override fun getType(): Int = 0x2bd

    override fun createFragment(): Fragment? = null
}
