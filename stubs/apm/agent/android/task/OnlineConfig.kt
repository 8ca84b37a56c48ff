// Stand-in for the APM agent SDK (not served): counts the foreground entries into its monitor.
package apm.agent.android.task

import android.app.Activity
import sdk.monitor.runtime.core.Monitor

class OnlineConfig(private val monitor: Monitor) {
    fun onForeground(activity: Activity) {
        monitor.record(activity.javaClass.name)
    }
}
