// Stand-in for the APM agent SDK (not served): the delayed task that starts its monitor.
package apm.agent.android.task

import sdk.monitor.runtime.core.Monitor

class ContainerItem(private val monitor: Monitor) : Runnable {
    override fun run() {
        monitor.start()
    }
}
