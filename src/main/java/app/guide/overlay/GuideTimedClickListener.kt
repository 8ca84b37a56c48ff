/*
 * Records the current time as the guide click time, forwards the click to the anchor view, then
 * dispatches an event.
 */
package app.guide.overlay

import android.view.View
import app.module.news.quavilor.store.GuideRecordStore
import app.proxy.cache.EventDispatcher
import support.codec.StringDecoder

class GuideTimedClickListener(
    private val host: GuideShowAltLambda
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The click time is saved before the click is forwarded, so it is stored even if
        // forwarding throws.
        GuideRecordStore.getInstance().saveClickTime(System.currentTimeMillis())
        host.host.view.performClick()
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 25))
    }
}
