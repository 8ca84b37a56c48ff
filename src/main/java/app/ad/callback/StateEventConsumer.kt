package app.ad.callback

import app.ad.function.Consumer
import app.ad.model.AdEventDetail
import app.ad.model.AdEventState
import app.ad.model.AdStateResult
import app.lib.common.base.util.log.AppLog

/**
 * 功能: 广告状态事件消费者（将事件分发为视图回调）
 */
class StateEventConsumer<T>(private val view: AdEventListener) : Consumer<T> {
    override fun accept(o: T) {
        val state = o as AdStateResult
        AppLog.getLogger(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 20)).log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196) + state.status + "]")
        AdLoader.loadCount = (state.value as AdEventDetail.AdSlot).depth
        AppLog.getLogger(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 20)).log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 188) + AdLoader.loadCount + "]")

        when (state.status) {
            AdEventState.STATUS_SHOW -> view.onShow()
            AdEventState.STATUS_LOADED -> view.onLoadSuccess()
            AdEventState.STATUS_LOAD_END -> view.onLoadEnd()
            AdEventState.STATUS_READY -> view.onLoadSuccess()
            AdEventState.STATUS_CLICKED -> view.onClick()
            AdEventState.STATUS_REWARDED -> view.onReward()
            AdEventState.STATUS_CLOSED -> view.onClose()
            AdEventState.STATUS_ERROR -> view.onError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 55))
            else -> {}
        }
    }
}
