/*
 * Describes the speed tab as a TabItem with a decoded key, a drawable icon index, type 0x190, a
 * routed fragment loader and an error-report hook.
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

class SpeedTab : TabItem() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 112)

    override fun getIndex(): Int = R.drawable.cu1

    /**
     * 用于创建Fragment对象
     */
    override fun getFragmentLoader(): Observable<Fragment> {
        // The route is decrypted on every call and wrapped in a new RouterFragmentObservable.
        return RouterFragmentObservable(StringCipher.decrypt(byteArrayOf(), 11))
    }

    override fun report() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 159))
    }

    override fun getType(): Int = 0x190

    override fun createFragment(): Fragment? = null
}
