/*
 * Measures the milliseconds between two back-to-back clock reads and logs the result with a
 * prefix. It emits that value once and completes, but only if the subscriber has not disposed.
 */
package app.cache.disk

import app.lib.common.base.util.log.AppLog
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import text.codec.StringDecoder

object ElapsedTimer : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val elapsed = end - start
        AppLog.log(StringDecoder.decode(byteArrayOf(), 69) + elapsed)
        if (!emitter.isDisposed()) {
            emitter.onNext(elapsed)
            emitter.onComplete()
        }
    }
}
