/*
 * Measures elapsed time on the monotonic elapsedRealtime clock. A startTime of zero means never
 * started, and an endTime of zero means still running.
 */
package app.routing.core.nav

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

/**
 * Simple timer that just calculates elapsed time.
 */
class ElapsedTimer {
    @JvmField var startTime: Long = 0
    @JvmField var endTime: Long = 0

    fun start(): Long {
        // 用于测量经过的时间，不受时间同步的影响
        startTime = SystemClock.elapsedRealtime()
        endTime = 0
        return startTime
    }

    fun restartIfExpired(thresholdMillis: Long): Long {
        val elapsedMs = elapsed
        // For example, a timer started 5000 ms ago with a threshold of 3000 restarts and returns
        // 5000, and a timer never started returns 0 after restarting.
        if (elapsedMs == -1L || elapsedMs > thresholdMillis) {
            // expired or never started
            start()
            return max(elapsedMs, 0L);
        }
        return -1
    }

    val elapsed: Long
        get() {
            if (startTime == 0L) {
                return -1
            }
            // With no marked end, it measures up to now.
            val markedEnd = if (endTime > 0) endTime else SystemClock.elapsedRealtime()
            return abs(startTime - markedEnd)
        }

}
