package com.vellafen.sceneslib.ui.scenes.model.networktest

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.network.progress.ProgressInterceptor
import app.network.progress.ProgressListener
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads a test file for the network speed test and reports its progress. The download runs on its own thread
 * while [isRunning]; [listener] hears of its end ([ProgressListener.onClose] once, on [release]). The download stops
 * when the hosting page goes away.
 */
class NetworkDownloadManager(host: LifecycleOwner) {

    var listener: ProgressListener? = null
    val isRunning = AtomicBoolean(false)

    private var call: Call? = null
    private val released = AtomicBoolean(false)

    init {
        host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) release()
        })
    }

    /** Reads [url] to its end (or until stopped), reporting to [progress]: bytes as they come, then its end or failure. */
    fun startDownload(url: String, progress: ProgressListener) {
        val client = OkHttpClient.Builder().addNetworkInterceptor(ProgressInterceptor(progress)).build()
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            progress.onFailed(e)
            return
        }
        val newCall = client.newCall(request)
        call = newCall
        Thread {
            try {
                newCall.execute().use { response ->
                    val source = response.body!!.source()
                    while (isRunning.get() && !source.exhausted()) {
                        source.buffer.clear()
                    }
                }
                progress.onStateChanged(false)
            } catch (e: Exception) {
                if (isRunning.get()) progress.onFailed(e) else progress.onStateChanged(false)
            }
        }.start()
    }

    /** Ends the download where it stands; it reports its end as a finished download. */
    fun stop() {
        isRunning.set(false)
        call?.cancel()
    }

    /** Cancels the download without a report. */
    fun stopDownload() {
        val running = call
        call = null
        isRunning.set(false)
        running?.cancel()
    }

    /** Cancels the download and tells the listener that it is over (once). */
    fun release() {
        if (!released.compareAndSet(false, true)) return
        stopDownload()
        val current = listener
        listener = null
        current?.onClose()
    }
}
