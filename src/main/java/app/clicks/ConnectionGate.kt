/*
 * Gates a one-shot start and picks a retry delay. checkAndStart checks, unless forced, that
 * ConfigStore holds a config and that OnlineConfig.lastUpdateTime is non-negative. It then writes
 * the current time to the settings key-value store and releases whatever was left in
 * pendingCallback and pendingDisposable. Those two fields are shared mutable state on the lazily
 * built singleton. They must be set before a passing call, since a pass consumes and clears them.
 * GetRetryDelayMillis separately combines connectivity with a stored long.
 */
package app.clicks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.framework.AppComponentHolder
import app.config.online.OnlineConfig
import app.functional.ValueConsumer
import app.core.ads.splash.config.store.ConfigStore
import app.settings.store.SettingsStore
import app.strings.build.core.TextBuilderUtil
import app.strings.decode.codec.core.StringDecoder
import app.support.LogUtils
import kotlinx.coroutines.Job
import runtime.strings.codec.StringCodec

/**
 * 联网核对：条件满足时记录核对时间、通知挂起的回调并取消挂起的任务；
 * 另按当前网络状态给出重试间隔。
 */
class ConnectionGate private constructor() {

    companion object {
        /**
         * The lazy delegate builds the object on first access, and the default lazy mode is
         * synchronized, so concurrent first callers share one instance.
         */
        val instance by lazy { ConnectionGate() }

        // 类初始化时执行一次解码，结果不保留
        init {
            StringDecoder.decode(byteArrayOf(), 124)
        }
    }

    /** 核对通过后收到 true，随后清空 */
    var pendingCallback: ValueConsumer<Boolean>? = null

    /** 核对通过后取消并清空 */
    var pendingDisposable: Job? = null

    /**
     * 非强制时要求在线配置已就绪且记录值有效（非空且 ≥ 0），否则返回 false；
     * 通过后记录当前时间、回调 true 并取消挂起任务，返回 true
     */
    fun checkAndStart(tag: String, force: Boolean = false): Boolean {
        // The tag and force flag are logged before any check, so rejected calls also leave a
        // trace.
        val logTag = StringCodec.decode(byteArrayOf(), 52)
        val builder = StringBuilder()
        TextBuilderUtil.appendDecoded(byteArrayOf(), 109, builder, tag)
        LogUtils.logError(
            logTag,
            builder.append(StringDecoder.decode(byteArrayOf(), 229)).append(force).toString()
        )
        // With force set to true, both readiness checks are skipped and the method goes straight
        // to recording and releasing.
        if (!force) {
            val ready = if (ConfigStore.get().config.value == null) {
                LogUtils.logError(StringDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 61))
                false
            } else {
                val validIntervalMillis = OnlineConfig.lastUpdateTime.value
                // A null value fails and so does a negative one such as -1; 0 passes.
                if (validIntervalMillis != null && validIntervalMillis >= 0L) {
                    true
                } else {
                    LogUtils.logError(
                        StringDecoder.decode(byteArrayOf(), 194),
                        StringCodec.decode(byteArrayOf(), 127) + validIntervalMillis
                                + StringCodec.decode(byteArrayOf(), 203)
                    )
                    false
                }
            }
            // Returning here leaves pendingCallback and pendingDisposable untouched, so a later
            // passing call can still release them.
            if (!ready) {
                return false
            }
        }
        LogUtils.logError(StringCodec.decode(byteArrayOf(), 3), StringCodec.decode(byteArrayOf(), 117))
        val settings = SettingsStore.getInstance()
        val currentTimeMillis = System.currentTimeMillis()
        // The time is stored before the callback runs, so code triggered by the callback already
        // sees the new value.
        settings.kv.encode(StringCodec.decode(byteArrayOf(), 117), currentTimeMillis)
        //回调
        pendingCallback?.accept(true)
        // Clearing after accept means a registered callback gets true once; a second pass finds
        // null and skips it.
        pendingCallback = null
        //取消
        pendingDisposable?.cancel()
        pendingDisposable = null
        return true
    }

    /** 重试间隔（毫秒）：未联网返回 0；已联网时，存储的记录值小于 1000 返回 10s，否则 3s */
    fun GetRetryDelayMillis(): Long {
        val context = AppComponentHolder.baseAppComponent.context()
        // This stays false if the lookup throws, so an exception gives a delay of 0, the same as
        // being offline.
        var hanuman = false
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 29 and up, only cellular, Wi-Fi or Ethernet transports on the active network
            // count as connected.
            hanuman = if (Build.VERSION.SDK_INT >= 29) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                // Older releases fall back to the NetworkInfo connected flag.
                val info = cm.getActiveNetworkInfo()
                info != null && info.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For example, connected with a stored 500 gives 10000, and connected with 1500 gives
        // 3000. A missing key decodes to the default 0, which gives 10000.
        return when {
            !hanuman -> 0L
            else -> if (SettingsStore.getInstance().kv.decodeLong(StringCodec.decode(byteArrayOf(), 194), 0L) < 1000L) 10000L else 3000L
        }
    }
}
