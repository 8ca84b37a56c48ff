/*
 * An RxJava consumer that ignores the emitted item, stores true under a constant key in the MMKV
 * store, then logs its own key through the listener's logger.
 */
package app.settings.decimal

import app.storage.KvStore
import io.reactivex.rxjava3.functions.Consumer

/**
 * 功能: 写入标记并记录日志的消费者
 */
class AwardSaver<T : Any>(
    private val listener: DecimalSettingsModel,
    private val key: String
) : Consumer<T> {

    override fun accept(t: T) {
        KvStore.getInstance().kv.encode(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 220), true)
        listener.obtainLogger.log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 93) + key)
    }
}
