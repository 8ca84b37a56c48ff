package app.popup.core.scenes.log

import app.boot.task.LogFactory
import app.boot.task.StringKeys
import app.lib.common.base.util.log.AppLog

/** The scene popup's loggers: the popup flow's (as `AuthViewModel` logs) and the scene monitor's. */
object SceneLoggers {
    @JvmStatic
    fun popup(): AppLog.DebugLogger = StringKeys.instance.secondStore

    @JvmStatic
    fun monitor(): AppLog.DebugLogger = LogFactory.logger()
}
