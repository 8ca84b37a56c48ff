package app.netcheck.viewmodel

import app.scenes.common.ui.base.BaseViewModel
import app.util.value.KeyedValue
import app.permission.ResultParser
import app.permission.ShellExecutor
import app.text.concat.bytes.ConcatDecoder
import app.text.decode.bytes.ByteDecoder
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oO000Oo0.o00Oo.oOO000Oo
import oooooOo.ooOO00OO.o00Oo
import app.dispatch.O00O0_2

class NetworkTestViewModel : BaseViewModel() {
    var isTesting = false
    var downloadManager: NetworkDownloadManager? = null
    var coroutineScope: oOO000Oo? = null
    val delayLiveData = O00O0_2<KeyedValue<Long>>()
    val speedLiveData = O00O0_2<Float>()
    val resultLiveData = O00O0_2<Int>()

    companion object {
        // Decoded once when the class loads; the value is not kept.
        init {
            o00Oo.o0o00oO0(byteArrayOf(), 35)
        }
    }

    suspend fun testNetDelay() {
        val command = ByteDecoder.decode(byteArrayOf(), 230)
        val commandLine = ConcatDecoder.appendDecoded(byteArrayOf(), 77, StringBuilder(), command)
        val responseData: ShellExecutor.CommandResult? = withContext(Dispatchers.IO) {
            ShellExecutor.runCommand(commandLine)
        }
        val output = responseData?.stdout

        if (output.isNullOrEmpty()) {
            resultLiveData.oOO0Oo00(-1)
        } else {
            val maxed = ResultParser.parseRange(command, output)
            val endIndex = maxed.endIndex
            resultLiveData.oOO0Oo00(endIndex)
        }
    }
}
