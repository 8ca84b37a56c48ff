/*
 * Schedules an online-config update with argument 1 unless this instance's own timer reports -1.
 */
package app.config.online

import app.proxy.work.schedule.WorkScheduler
import app.routing.core.nav.ElapsedTimer

class DelayedCheckTask : Runnable {
    @JvmField
    val timer = ElapsedTimer()
    override fun run() {
        // Each DelayedCheckTask holds its own timer, so separate instances never share the expiry
        // check.
        if (timer.restartIfExpired(900000L) != -1L) {
            WorkScheduler.scheduleOlCfgUpdate(1L)
        }
    }
}
