/*
 * Forwards each ErrorReporter2 callback to one shared CompositeListener. Any Exception the
 * listener throws is caught and logged, so it does not reach the caller.
 */
package app.boot.task

import app.lib.common.base.util.log.AppLog as Logger

object SafeReporter : ErrorReporter2 {
    @JvmField
    val worker = CompositeListener()

    override fun onStart() {
        try {
            worker.onStart()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onResult(flag: Boolean) {
        try {
            worker.onResult(flag)
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onError(error: Throwable) {
        try {
            worker.onError(error)
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onFinish() {
        try {
            worker.onFinish()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onCancel() {
        try {
            worker.onCancel()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }
}
