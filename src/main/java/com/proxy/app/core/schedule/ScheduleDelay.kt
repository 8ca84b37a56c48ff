package com.proxy.app.core.schedule

import app.proxy.work.schedule.WorkScheduler

/**
 * Queues the next online config update check after a delay.
 */
object ScheduleDelay {
    /** Runs the online config update work again in [delaySeconds] seconds. */
    @JvmStatic
    fun schedule(delaySeconds: Int) {
        WorkScheduler.scheduleOlCfgUpdate(delaySeconds.toLong())
    }
}
