/*
 * Turns download progress events into delayLiveData updates on NetworkTestViewModel, throttled to
 * one per 50 ms. The shared LongRef holds the last posted time, and startTime gives the average
 * rate. onClose resumes the waiting coroutine with true. Failures post a -1 entry with the error
 * message. Both a failure and a state change release the download manager.
 */
package app.netcheck.viewmodel

import app.network.progress.ProgressListener
import app.util.value.KeyedValue
import app.lib.common.base.util.log.AppLog
import app.text.decode.bytes.ByteDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import oooooOo.ooOO00OO.o00Oo
import androidx.lifecycle.LifecycleOwner

class SpeedTestListener(
    tag: String,
    private val lastUpdateTime: Ref.LongRef,
    private val startTime: Long,
    private val continuation: Continuation<Boolean>,
    private val viewModel: NetworkTestViewModel,
    private val resultCallback: LifecycleOwner
) : ProgressListener {

    override fun onStateChanged(state: Boolean) {
        AppLog.d(o00Oo.o0o00oO0(byteArrayOf(), 96), o00Oo.o0o00oO0(byteArrayOf(), 211))
        viewModel.downloadManager?.release()
    }

    override fun onClose() {
        // A continuation can be resumed only once, and a second onClose would throw
        // IllegalStateException.
        continuation.resume(true)
    }

    override fun onFailed(e: Throwable) {
        AppLog.d(o00Oo.o0o00oO0(byteArrayOf(), 132), o00Oo.o0o00oO0(byteArrayOf(), 58))
        viewModel.delayLiveData.postValue(KeyedValue(-1, e.message))
        viewModel.downloadManager?.release()
    }

    override fun update(targetSize: Long, readSize: Long, bufferSize: Long) {
        val currentTime = System.currentTimeMillis()
        // Updates within 50 ms of the last posted one are dropped, so one at 1030 ms after 1000 ms
        // posts nothing.
        if (currentTime - lastUpdateTime.element < 50) return
        lastUpdateTime.element = currentTime

        // Average bytes per second, so 600000 bytes after 1500 ms gives 400000.
        val speed = (readSize / ((currentTime - startTime) / 1000f)).toLong()
        AppLog.d(o00Oo.o0o00oO0(byteArrayOf(), 195), o00Oo.o0o00oO0(byteArrayOf(), 53) + speed)
        // Key 0 marks progress, unlike onFailed's -1.
        viewModel.delayLiveData.postValue(KeyedValue(0, ByteDecoder.decode(byteArrayOf(), 36), speed))
    }
}
