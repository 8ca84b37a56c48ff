/*
 * Waits for the given time, writes one debug log line, then finishes the host activity.
 */
package app.boot.task

import app.crypto.strings.impl.xor.StringCipher
import app.core.base.util.log.DebugLog
import j.qhf.ny.Ogze as DeepLinkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import text.codec.StringDecoder.decode

class DelayedFinishCoroutine(
    val host: DeepLinkActivity,
    val delayMillis: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during this wait, neither the log nor the finish runs.
        delay(delayMillis)
        DebugLog.log(
            StringCipher.decrypt(
                ByteArray(0), 29
            ), decode(ByteArray(0), 184)
        )
        host.finish()
    }
}
