/*
 * Defines the game tab item. Besides the usual type, key, route and icon, it decides whether it
 * can be cached by looking up its own type in ItemRegistry.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.data.registry.ItemRegistry
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.ui.tab.item.TabItem
import cn.wvandroidutq.hdyctsalloy.R
import codec.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 游戏
 */
class GameMenuItem : TabItem() {
    override fun getType(): Int = 100

    override fun getKey(): String? {
        return StringDecoder.decode(byteArrayOf(), 178)
    }

    public override fun createFragment(): Fragment? {
        return null
    }

    /**
     * The route is decoded and wrapped in RouterFragmentObservable, while createFragment stays
     * null.
     */
    public override fun getFragmentLoader(): Observable<Fragment> {
        return RouterFragmentObservable(StringDecoder.decode(byteArrayOf(), 242))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 166))
    }

    override fun getIndex(): Int {
        return R.drawable.hmh
    }

    override fun isCacheable(): Boolean {
        // The item is cacheable unless the registry value for type 100 appears in the exclusion
        // list on the next line; the registry's reply is the only input.
        val valueForType = ItemRegistry.instance.valueForType(getType())
        return !listOf<Int>().contains(valueForType)
    }
}
