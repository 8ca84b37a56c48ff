/*
 * Reports whether the device's keyguard is currently locked.
 */
package app.support

import android.app.KeyguardManager
import android.content.Context
import shared.strings.StringDecoder

object KeyguardChecker {
    fun isDeviceLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 86)) as? KeyguardManager
        // A missing service, or one of another type, gives false.
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
