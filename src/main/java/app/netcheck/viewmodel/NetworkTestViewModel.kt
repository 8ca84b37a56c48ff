/*
 * Runs a network test command on the IO dispatcher and posts its parsed outcome through
 * resultLiveData, -1 on no output. It also holds the download manager and delayLiveData that
 * SpeedTestListener reads and posts to.
 */
package app.netcheck.viewmodel

import app.ui.base2.BaseViewModel2
import app.util.value.KeyedValue
import app.permission.ResultParser
import app.permission.ShellExecutor
import app.text.concat.bytes.ConcatDecoder
import app.text.decode.bytes.ByteDecoder
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import oooooOo.ooOO00OO.o00Oo
import androidx.lifecycle.MutableLiveData

class NetworkTestViewModel : BaseViewModel2() {
    var isTesting = false
    var downloadManager: NetworkDownloadManager? = null
    var coroutineScope: Job? = null
    val delayLiveData = MutableLiveData<KeyedValue<Long>>()
    val speedLiveData = MutableLiveData<Float>()
    val resultLiveData = MutableLiveData<Int>()

    companion object {
        // Decoded once when the class loads; the value is not kept.
        init {
            o00Oo.o0o00oO0(byteArrayOf(), 35)
        }
    }

    suspend fun testNetDelay() {
        // The same command string feeds both the command line and parseRange below.
        val command = ByteDecoder.decode(byteArrayOf(), 230)
        val commandLine = ConcatDecoder.appendDecoded(byteArrayOf(), 77, StringBuilder(), command)
        // The shell call blocks, so it runs on the IO dispatcher while this function suspends.
        val responseData: ShellExecutor.CommandResult? = withContext(Dispatchers.IO) {
            ShellExecutor.runCommand(commandLine)
        }
        val output = responseData?.stdout

        // A null result and empty stdout both post -1, so observers see failure as -1 rather than
        // no update.
        if (output.isNullOrEmpty()) {
            resultLiveData.postValue(-1)
        } else {
            val maxed = ResultParser.parseRange(command, output)
            val endIndex = maxed.endIndex
            resultLiveData.postValue(endIndex)
        }
    }
}
