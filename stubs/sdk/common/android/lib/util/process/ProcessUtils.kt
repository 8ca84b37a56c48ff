// Stand-in for the common SDK (not served): the current process's name, and whether start-up work
// skips it (every process but the app's main one).
package sdk.common.android.lib.util.process

import android.app.Application

object ProcessUtils {
    @JvmStatic
    fun current(): String = Application.getProcessName() ?: ""

    @JvmStatic
    fun shouldSkip(processName: String): Boolean = processName.contains(':')
}
