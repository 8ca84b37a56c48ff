package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import o0O000O.o00Oo.o00Oo.oOoOoOo.Oo00oOo_2

/**
 * 信息按钮
 */
class NewsMenuItem : TabItem() {
    override fun getType(): Int {
        return 1500
    }

    override fun getKey(): String? {
        return StringDecoder.decode(byteArrayOf(), 240)
    }

    public override fun createFragment(): Fragment? {
        return null
    }

    public override fun getFragmentLoader(): Oo00oOo_2<Fragment>? {
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 215))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 249))
    }

    override fun getIndex(): Int {
        return R.drawable.j_m
    }
}
