/*
 * Casts each value to AdStateResult and logs it. It forwards true downstream only when the status
 * ordinal is 6 or 7, and drops every other status without notifying the consumer.
 */
package app.splash.ui

import app.ad.model.AdStateResult
import app.functional.ValueConsumer
import app.clicks.PermissionRequester

/**
 * 广告状态消费者，状态序号为 6 或 7 时向下游发送 true
 */
internal class StateConsumer<T>(private val consumer: ValueConsumer<Any>) : ValueConsumer<Any> {
    override fun accept(value: Any) {
        val state = value as AdStateResult<*>
        PermissionRequester.getDebugLogger().log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 182) + state)
        val ordinal = state.status.ordinal
        if (ordinal == 6 || ordinal == 7) {
            consumer.accept(true)
        }
    }
}
