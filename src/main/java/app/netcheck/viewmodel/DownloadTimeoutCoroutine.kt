/*
 * Waits five seconds, logs, then stops the view model's download manager, returning null when no
 * manager is set.
 */
package app.netcheck.viewmodel

import app.guard.StringDecoder
import app.util2.LogUtil
import kotlinx.coroutines.delay

class DownloadTimeoutCoroutine(private val viewModel: NetworkTestViewModel) {
    suspend fun invoke(): Unit?{
        delay(5000)
        LogUtil.log(StringDecoder.decode(byteArrayOf(), 178), StringDecoder.decode(byteArrayOf(), 203))
        return viewModel.downloadManager?.stop()
    }
}
