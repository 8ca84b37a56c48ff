/*
 * Advances the helper's state on each click, then sends one of two decoded events through
 * EventDispatcher.logError, chosen by the selected tab.
 */
package app.dust.status

import android.view.View
import app.proxy.cache.EventDispatcher
import app.util.codec.StringCodec
import app.util.text.StringDecoder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 点击时调用 helper 的切换，并按入口类型上报不同事件
 */
class DustToggleClickListener(private val fragment: DustFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // selectedTab is read only after advanceState returns, so the event uses the tab value as
        // it stands after that call.
        fragment.helper.advanceState()
        // Tab 0 decodes its event name with StringCodec, while every other tab value uses
        // StringDecoder.
        if (fragment.selectedTab == 0) {
            EventDispatcher.logError(StringCodec.decode(byteArrayOf(), 190))
        } else {
            EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 134))
        }
    }
}
