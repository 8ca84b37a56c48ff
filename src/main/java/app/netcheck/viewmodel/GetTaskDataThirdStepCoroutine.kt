/*
 * Drives the download speed test. GetTaskDataThirdStepCoroutine only pauses briefly and posts
 * progress 100. getTaskDataThirdStep starts a five-second timeout that stops the download. It then
 * reads a URL config from OnlineConfig, falls back to a fixed URL when none is parsed, and starts
 * a NetworkDownloadManager download. It stays suspended inside suspendCoroutine until the
 * continuation handed to SpeedTestListener is resumed, and only then posts progress 60.
 */
package app.netcheck.viewmodel

import kotlinx.coroutines.delay
import app.config.online.OnlineConfig
import androidx.lifecycle.LifecycleOwner
import app.permission.Log2
import app.scenes.model.UrlConfig
import app.strings.StringDecoder
import app.strings.TextDecoder
import app.util2.launchSafely
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class GetTaskDataThirdStepCoroutine(private val viewModel: NetworkTestViewModel) {
    suspend fun invoke(): Boolean{
        delay(200)
        viewModel.speedLiveData.postValue(100f)
        return true

    }
}

/**
 * 获取测速任务数据：读取在线配置中的测速地址并执行下载测速。
 */
suspend fun NetworkTestViewModel.getTaskDataThirdStep(layoutProvider: LifecycleOwner): Boolean {

    Log2.logWarning(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 109))
    // Cancels whatever the previous call stored before the new timeout launch replaces it, so
    // repeated runs do not leave extra timers.
    this.coroutineScope?.cancel()
    // 启动并行任务
    this.coroutineScope = launchSafely { DownloadTimeoutCoroutine(this).invoke() }

    val urlJson = OnlineConfig.getString(StringDecoder.decode(byteArrayOf(), 166))
    Log2.logWarning(StringDecoder.decode(byteArrayOf(), 235), TextDecoder.decode(byteArrayOf(), 208)  + urlJson)

    // Malformed JSON and a config without a Wi-Fi URL both end up as null here.
    var wifiUrl = try {
        Gson().fromJson(urlJson, UrlConfig::class.java)?.getWifiUrl()
    }catch (e: Exception){
        e.printStackTrace()
        null
    }

    Log2.logWarning(StringDecoder.decode(byteArrayOf(), 177), TextDecoder.decode(byteArrayOf(), 177) + wifiUrl)

    if (wifiUrl.isNullOrEmpty()) {
        wifiUrl = TextDecoder.decode(byteArrayOf(), 235)
    }
    Log2.logWarning(TextDecoder.decode(byteArrayOf(), 182), TextDecoder.decode(byteArrayOf(), 247) + wifiUrl)
    // Stops the download left from an earlier run before the new manager takes its place.
    this.downloadManager?.stopDownload()

    // The block never resumes cont itself; it only passes cont on to SpeedTestListener.
    suspendCoroutine<Boolean> { cont ->
        val startTime = System.currentTimeMillis()
        val downloadedSize = Ref.LongRef()

        val manager = NetworkDownloadManager(layoutProvider)
        manager.listener = SpeedTestListener(wifiUrl, downloadedSize, startTime, cont, this, layoutProvider)
        manager.isRunning.set(true)

        // Fresh counters for each run, separate from the downloadedSize given to
        // SpeedTestListener.
        val downloadListener = DownloadProgressListener(manager, Ref.LongRef(), Ref.LongRef())

        manager.startDownload(wifiUrl, downloadListener)
        this.downloadManager = manager

    }

    // 更新任务进度为60
    this.speedLiveData.postValue(60f)
    return true
}
