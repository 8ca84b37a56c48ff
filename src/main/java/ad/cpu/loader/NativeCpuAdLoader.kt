/*
 * Delivers ad lists from a NativeCPUManager to RxJava observers. Each CpuAdObservable keeps the
 * one subscription it received, so results can be pushed to it later, outside subscribe. The
 * shared listener handles every load or error callback by removing the oldest observable from
 * pendingRequests under a lock. It then sends that observable the list and completion, or an error
 * wrapped in BaiduAdException. Callers must queue an observable before the matching callback
 * arrives; a callback that finds the queue empty only logs a debug line.
 */
package ad.cpu.loader

import android.content.Context
import app.lib.common.base.util.log.AppLog as Logger
import app.util.builder.codec.EncodedAppender
import app.util.text.codec.common.StringCipher
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import java.util.LinkedList
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import strings.encoded.StringDecoder

class NativeCpuAdLoader(
    private val context: Context,
    private val placementId: String
) {
    /**
     * Observable that stores its subscription instead of emitting at subscribe time, so the ad
     * callback can emit later.
     */
    class CpuAdObservable : Observable<List<IBasicCPUData>>() {
        /**
         * Holds only the latest subscriber; a second subscribe replaces it, and the earlier
         * observer then gets no results.
         */
        var subscription: CpuAdSubscription? = null

        /**
         * Sends exactly one onNext followed by onComplete; does nothing if nobody has subscribed
         * yet or the subscriber has disposed.
         */
        fun emitResults(results: List<IBasicCPUData>) {
            subscription?.let { sub ->
                if (!sub.isDisposed) {
                    val observer = sub.subscriber
                    observer.onNext(results)
                    observer.onComplete()
                }
            }
        }

        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            val newSub = CpuAdSubscription(observer)
            // The observer receives its disposable before the subscription is stored, so disposing
            // it early is seen by the isDisposed checks.
            observer.onSubscribe(newSub)
            subscription = newSub
        }

        /**
         * Serves only to track disposal for the emit and error paths; run and onDispose have empty
         * bodies.
         */
        inner class CpuAdSubscription(
            val subscriber: Observer<in List<IBasicCPUData>>
        ) : MainThreadDisposable(), Runnable {
            override fun run() {}
            override fun onDispose() {}
        }
    }

    fun getLogger(): Logger.DebugLogger {
        return Logger.tag(StringDecoder.decode(byteArrayOf(), 157))
    }

    // Requests waiting for the next ad callback, served in arrival order.
    val pendingRequests = LinkedList<CpuAdObservable>()
    var pageIndex: Int = 1
    var fontSize: CpuLpFontSize = CpuLpFontSize.EXTRA_LARGE

    /**
     * One listener is shared by all requests; every load or error callback consumes exactly one
     * queued request in arrival order.
     */
    private val adListener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(adList: List<IBasicCPUData>) {
            getLogger().info(StringDecoder.decode(byteArrayOf(), 139) + adList.size)
            // An empty list still completes the oldest request with an empty result rather than
            // failing it.
            if (adList.isEmpty()) {
                val request = pollRequest()
                request?.emitResults(emptyList())
            } else {
                val request = pollRequest()
                request?.emitResults(adList)
            }
        }

        override fun onAdError(message: String, code: Int) {
            // The same text is logged and used as the exception message, combining the SDK
            // message, the error code and placementId.
            val errorMsg = StringBuilder().run {
                EncodedAppender.appendString(byteArrayOf(), 5, this, message)
                EncodedAppender.appendInt(byteArrayOf(-33, -1), 243, this, code)
                append(StringCipher.decode(byteArrayOf(), 184))
                append(placementId)
                toString()
            }
            getLogger().error(errorMsg)
            // The request is removed even when its subscriber has already disposed, so a late
            // error cannot reach the next request in line.
            pollRequest()?.run {
                val error = BaiduAdException(errorMsg)
                val sub = subscription
                if (sub != null && !sub.isDisposed) {
                    subscription?.subscriber?.onError(error)
                }
            }
        }

        // These callbacks only log and never touch pendingRequests, so they cannot consume a
        // queued request.
        override fun onLpCustomEventCallBack(extras: HashMap<String, Any>) {
            getLogger().warn(StringCipher.decode(byteArrayOf(), 45))
        }

        override fun onExitLp() {
            getLogger().warn(StringCipher.decode(byteArrayOf(), 159))
        }

        override fun onVideoDownloadSuccess() {}

        override fun onVideoDownloadFailed() {
            getLogger().error(StringCipher.decode(byteArrayOf(), 217))
        }

        override fun onDisLikeAdClick(p0: Int, p1: String) {
            getLogger().warn(StringDecoder.decode(byteArrayOf(), 115))
        }
    }

    /**
     * Built on first access to cpuManager, not at construction; the permission flags are set at
     * that same moment.
     */
    private val managerHolder by lazy {
        NativeCPUManager(context, placementId, adListener).also { manager ->
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }

    /**
     * Every read returns the single lazily built manager.
     */
    val cpuManager: NativeCPUManager get() = managerHolder

    /**
     * Locks on the queue itself; poll returns null when it is empty, and that case is logged at
     * debug level.
     */
    private fun pollRequest(): CpuAdObservable? {
        return synchronized(pendingRequests) {
            try {
                pendingRequests.poll()
            } catch (e: Exception) {
                null
            }
        }.also {
            if (it == null) {
                getLogger().debug(StringDecoder.decode(byteArrayOf(), 172))
            }
        }
    }

    init {
        // Runs at construction, before the manager exists.
        getLogger().warn(StringDecoder.decode(byteArrayOf(), 121) + placementId + ")")
    }
}
