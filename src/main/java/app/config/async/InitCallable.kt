/*
 * Callable returning AppLog.create() on each call; ServiceConfig's default configProvider.
 */
package app.config.async

import app.lib.common.base.util.log.AppLog
import java.util.concurrent.Callable

object InitCallable : Callable<AppLog.DebugLogger> {
    override fun call(): AppLog.DebugLogger = AppLog.create()
}
