package app.network

import android.os.SystemClock

/** Holds one value for [ttlMillis] after it is put; [get] answers null when none is held or it has expired. */
class TimedCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var putAt = 0L

    fun get(): T? = value?.takeIf { SystemClock.elapsedRealtime() - putAt < ttlMillis }

    fun put(value: T) {
        this.value = value
        putAt = SystemClock.elapsedRealtime()
    }
}
