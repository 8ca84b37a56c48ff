/*
 * On any Handler message it writes a decoded value to the third store and starts AdLoadGate's
 * fragment launch in a GlobalScope coroutine. It then schedules the next retry after AdLoadGate's
 * delay and reports the message as handled.
 */
package app.ads.gate

import android.os.Handler
import android.os.Message
import app.boot.task.StringKeys
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oO000Oo0.o00Oo.oo0O000
import platform.strings.LocalNativeBuiltInMap

object RedPackMessageCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        StringKeys.instance.thirdStore.write(LocalNativeBuiltInMap.decode(byteArrayOf(), 106))
        GlobalScope.launch(oo0O000.o00Oo_4) {
            AdLoadGate.launchFragment()
        }
        AdLoadGate.scheduleRetry(AdLoadGate.retryDelayMillis)
        return true
    }
}
