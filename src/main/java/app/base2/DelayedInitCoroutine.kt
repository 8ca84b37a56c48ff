/*
 * Runs startup work after a 3000 ms suspend: it runs the shared resume task of the given
 * AppLifeCallbacks, then calls AppProxy.checkAndStart on the main dispatcher, then logs the time
 * spent.
 */
package app.base2

import app.proxy.cache.AppProxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.lib.common.base.util.log.AppLog as VLog
import kotlinx.coroutines.Dispatchers

/**
 * 延迟执行的初始化任务
 */
class DelayedInitCoroutine(private val application: BaseApplication, private val delegate: AppLifeCallbacks) {

    suspend fun run() {
        delay(3000L)

        val tag = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 232)
        val startTime = System.currentTimeMillis()

        delegate.resumeTask.run()

        withContext(Dispatchers.Main) {
            try {
                // Any Exception from checkAndStart is logged and swallowed, so the timing log
                // below still runs.
                AppProxy.checkAndStart()
            } catch (e: Exception) {
                VLog.error(e, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 217))
            }
        }

        // startTime is taken after the delay, so the 3000 ms wait is not counted here.
        val diff = System.currentTimeMillis() - startTime

        VLog.getLogger(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 245))
            .info(
                "[$tag" +
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 243) +
                    diff +
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 62)
            )
    }

}
