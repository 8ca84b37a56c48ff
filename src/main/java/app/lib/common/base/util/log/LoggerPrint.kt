package app.lib.common.base.util.log

/** Writes [message] at info level under the logger's tag. */
fun AppLog.Logger.print(message: String) = i(message)
