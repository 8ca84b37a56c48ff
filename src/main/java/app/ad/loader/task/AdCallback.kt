/*
 * Base for ad callbacks. It holds per-instance atomic state flags and a creation time, and sends
 * each status change to the main thread. Dispatch runs inline when the caller is already on the
 * main looper, and is posted through a main-looper Handler otherwise. The timeout timer comes from
 * the parent class.
 */
package app.ad.loader.task

import android.os.Handler
import android.os.Looper
import app.text.codec.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 通用回调层级
 */
abstract class AdCallback : TimeoutCallback() {
    val mainHandler = Handler(Looper.getMainLooper())
    val createdAt = System.currentTimeMillis()

    val loaded = AtomicBoolean(false)
    val shown = AtomicBoolean(false)
    val clicked = AtomicBoolean(false)
    val closed = AtomicBoolean(false)
    var showFailed = AtomicBoolean(false)
    var rewarded = AtomicBoolean(false)
    var loadFailed = AtomicBoolean(false)
    var timedOut = AtomicBoolean(false)
    var completed = AtomicBoolean(false)

    /**
     * Age of this callback in milliseconds. For example, created at 1000 and called at 1450 gives
     * 450.
     */
    fun elapsedMillis(): Long = System.currentTimeMillis() - createdAt

    fun dispatchStatus(status: AdStatus, message: String = "") {
        val r = AdDialogFragment(status, this, message)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.accept(true)
        } else {
            mainHandler.post(CameraThread(r))
        }
    }

    open fun onStatusChanged(status: AdStatus, message: String) = Unit

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 45)
        }
    }
}
