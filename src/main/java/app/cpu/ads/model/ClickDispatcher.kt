/*
 * Routes list item clicks: CPU ads are handled here, and every other item goes to the optional
 * next handler.
 */
package app.cpu.ads.model

import android.view.View
import app.proxy.cache.EventDispatcher
import app.cache.disk.DetailItem
import app.cache.disk.ListItem
import app.cache.disk.TabClickListener

class ClickDispatcher constructor(
    private val nextHandler: TabClickListener?
) : TabClickListener {

    override fun onClick(item: ListItem, view: View) {
        // The analytics event depends only on the item's name, so it fires before routing, for ad
        // and non-ad items alike.
        when (item.name) {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 85) -> {
                val eventParams = mutableMapOf<String, String>()
                eventParams[o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 117)] = item.hint.toString()
                EventDispatcher.dispatchEvent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 234), eventParams)
            }
        }

        // Only these two item kinds can carry an ad; others yield null.
        val info = when (item) {
            is DetailItem -> {
                item.info
            }
            is NativeCpuAdAdapter -> {
                item.source
            }
            else -> null
        }
        // When the ad handles the click, the next handler is skipped; if nextHandler is null, any
        // other click is dropped.
        when (info) {
            is NativeCpuAd -> {
                info.clickListener?.accept(view)
                info.cpuData.handleClick(view)
            }
            else -> {
                nextHandler?.onClick(item, view)
            }
        }

    }
}
