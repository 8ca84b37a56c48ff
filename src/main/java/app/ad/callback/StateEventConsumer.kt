/*
 * Receives ad state results as a ValueConsumer, logs the status, saves the slot depth in
 * AdLoader.loadCount and forwards each known status to the matching view callback; any other
 * status is ignored.
 */
package app.ad.callback

import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer
import app.lib.common.base.util.log.AppLog
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 功能: 广告状态事件消费者（将事件分发为视图回调）
 */
class StateEventConsumer<T>(private val view: AdEventListener) : ValueConsumer<T> {
    override fun accept(o: T) {
        // The cast assumes every value is an AdStateResult; any other type throws
        // ClassCastException before anything is logged.
        val state = o as AdStateResult<*>
        AppLog.getLogger(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 20)).log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196) + state.status + "]")
        // Requires the value to be an AdSlot; the shared loadCount is overwritten on every event,
        // so the latest event's depth wins.
        AdLoader.loadCount = (state.value as AdSlot).depth
        AppLog.getLogger(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 20)).log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 188) + AdLoader.loadCount + "]")

        when (state.status) {
            AdStatus.SHOW_SUCCESS -> view.onShow()
            AdStatus.LOAD_SUCCESS -> view.onLoadSuccess()
            AdStatus.LOAD_END -> view.onLoadEnd()
            AdStatus.CLICK -> view.onClick()
            AdStatus.REWARD -> view.onReward()
            AdStatus.CLOSE -> view.onClose()
            // ERROR always passes the same constant text to onError.
            AdStatus.ERROR -> view.onError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 55))
            else -> {}
        }
    }
}
