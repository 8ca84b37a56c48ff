/*
 * Describes one tab: subclasses give its key, index and type, and a fragment either built directly
 * or delivered through an Observable, while title and fragment are plain fields the pager adapter
 * reads.
 */
package app.ui.tab.item

import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.core.Observable

import app.proxy.cache.EventDispatcher

import app.support.text.source.ByteTextSource

import common.strings.StringDecoder

abstract class TabItem {
    abstract fun createFragment(): Fragment?
    abstract fun getFragmentLoader(): Observable<Fragment>?
    @JvmField
    var title: String = ""
    @JvmField
    var fragment: Fragment? = null
    abstract fun getKey(): String?
    abstract fun getIndex(): Int

    /**
     * Both flags default to true, so subclasses override only to opt out.
     */
    open fun isCacheable() = true
    open fun isSelectable() = true
    abstract fun getType(): Int

    /**
     * 上报
     */
    open fun report() {
        // The key may be null; it is passed when building params and then put again under a second
        // name before dispatching.
        val key = getKey()
        val params = ByteTextSource.createParams(byteArrayOf(), 29, key)
        params.put(StringDecoder.decode(byteArrayOf(), 138), key)
        val dispatcher = EventDispatcher.instance
        ByteTextSource.dispatch(byteArrayOf(), 176, dispatcher, params)
    }
}
