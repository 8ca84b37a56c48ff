/*
 * Logs the current pending count and resumes the continuation with true once the shared counter is
 * zero or below; while the count is positive, run only logs.
 */
package app.splash.ui

import app.clicks.PermissionRequester
import app.text.codec.string.impl.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

/**
 * 计数完成任务
 */
internal class CounterCompletion(
    private val pendingCount: AtomicInteger,
    private val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        PermissionRequester.getDebugLogger()
            .log(StringDecoder.decode(byteArrayOf(), 137) + pendingCount.get())
        if (pendingCount.get() <= 0) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
