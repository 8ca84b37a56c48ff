/*
 * Describes the tools tab as a TabItem with a decoded key, a drawable icon index, type 0xca, a
 * routed fragment loader and a reporting hook.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.feed.fragment.RouterFragmentObservable
import app.proxy.cache.EventDispatcher
import app.text.StringDecoder
import app.ui.tab.item.TabItem
import app.util.crypto.StringCipher
import cn.wvandroidutq.hdyctsalloy.R
import io.reactivex.rxjava3.core.Observable

class ToolsTab : TabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 221)

    override fun getIndex(): Int = R.drawable.fte

    /**
     * 用于创建Fragment对象
     */
    override fun getFragmentLoader(): Observable<Fragment> {
        val ktor = byteArrayOf()
        // The route is decrypted from ktor with key 170 on each call, so every call returns a new
        // Observable.
        return RouterFragmentObservable(StringCipher.decrypt(ktor, 170))
    }

    /**
     * 用于上报统计
     */
    override fun report() {
        // Reporting goes through EventDispatcher.logError with a decoded message.
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 15))
    }

    override fun getType(): Int = 0xca

    override fun createFragment(): Fragment? = null
}
