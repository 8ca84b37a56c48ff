/*
 * Describes the shop entry as a tab item with a fixed type code, a decoded key, an icon and a
 * routed fragment loader. It overrides neither report nor isSelectable, so TabItem's versions
 * apply.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.support.text.codec.impl.TextDecoder
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 商城
 */
class ShopMenuItem : TabItem() {
    override fun getType(): Int {
        return 1701
    }

    override fun getKey(): String? {
        return StringDecoder.decode(byteArrayOf(), 201)
    }

    public override fun getFragmentLoader(): Observable<Fragment>? {
        return RouterFragmentObservable(TextDecoder.decode(byteArrayOf(), 192))
    }

    /**
     * Null, so the screen comes only from getFragmentLoader above.
     */
    public override fun createFragment(): Fragment? {
        return null
    }

    override fun getIndex(): Int {
        return R.drawable.w33
    }
}
