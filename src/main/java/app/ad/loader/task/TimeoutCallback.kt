/*
 * One-shot timeout timer. startTimer cancels any earlier job and, for a positive delay, launches a
 * main-dispatcher coroutine that waits and then calls the subclass's onTimeout. cancelTimer stops
 * that job and clears it.
 */
package app.ad.loader.task

import ads.splash.AdLogger
import app.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogUtil
import strings.codec.TextDecoder

/**
 * 超时定时器：到时后在主线程回调 onTimeout()
 */
abstract class TimeoutCallback {
    var timerJob: Job? = null

    fun startTimer(timeoutMs: Long) {
        AdLogger.AD.info(TextDecoder.decode(byteArrayOf(), 61), TextDecoder.decode(byteArrayOf(), 7) + timeoutMs)
        timerJob?.let { it.cancel() }
        // A zero or negative value disables the timeout, after the old job has already been
        // cancelled.
        if (timeoutMs <= 0) return
        timerJob = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMs)
            AdLogger.AD.info(TextDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 96))
            onTimeout()
        }
    }

    fun cancelTimer() {
        // The early return keeps the log quiet when no timer is pending.
        if (timerJob == null) return
        AdLogger.AD.info(StringDecoder.decode(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 181))
        timerJob?.cancel()
        timerJob = null
    }

    abstract fun onTimeout()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 82)
        }
    }
}
