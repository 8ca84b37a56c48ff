package app.lib.common.base.util.log

import android.util.Log
import java.io.File
import java.io.FileFilter
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The app's log: tagged loggers over android.util.Log, filtered by the [LogTask] set at start.
 */
object AppLog {
    /** Set by the application once the log is set up; null logs every level. */
    @JvmStatic
    var task: LogTask? = null

    /** The app's base tag. */
    @JvmStatic
    var tag: String = "App"

    private var defaultTag: String = "App"

    /** Log files the log writes into its folder. */
    @JvmField
    val logFileFilter = FileFilter { file: File -> file.isFile && file.name.endsWith(".xlog") }

    /** Held while the log files are copied or closed. */
    @JvmField
    val IMPL_LOCK = ReentrantReadWriteLock()

    /** Run after the log files have been copied. */
    @JvmStatic
    var flushCallback: Runnable? = null

    /** The log itself, for callers that reach it through a holder. */
    @JvmStatic
    val AppLog: AppLog
        get() = this

    fun setDefaultTag(tag: String) {
        defaultTag = tag
    }

    fun isLoggable(priority: Int): Boolean = task?.isLoggable(priority) ?: true

    internal fun println(priority: Int, tag: String, message: String, throwable: Throwable? = null) {
        if (!isLoggable(priority)) {
            return
        }
        val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(priority, tag.ifEmpty { defaultTag }, text)
    }

    fun getLogger(tag: String): DebugLogger = DebugLogger(tag)

    fun create(tag: String = defaultTag): DebugLogger = DebugLogger(tag)

    fun logger(tag: String): DebugLogger = DebugLogger(tag)

    fun openStringLogger(tag: String): DebugLogger = DebugLogger(tag)

    fun getInstance(tag: String): DebugLogger = DebugLogger(tag)

    fun forTag(tag: String): DebugLogger = DebugLogger(tag)

    fun get(tag: String): DebugLogger = DebugLogger(tag)

    fun tag(tag: String): DebugLogger = DebugLogger(tag)

    fun withTag(tag: String): DebugLogger = DebugLogger(tag)

    fun debug(message: String) = println(Log.DEBUG, defaultTag, message)

    fun log(message: String) = println(Log.DEBUG, defaultTag, message)

    fun print(message: String) = println(Log.INFO, defaultTag, message)

    fun e(message: String) = println(Log.ERROR, defaultTag, message)

    fun logError(message: String) = println(Log.ERROR, defaultTag, message)

    fun logError(message: String, throwable: Throwable?, tag: String) = println(Log.ERROR, tag, message, throwable)

    fun logException(throwable: Throwable?, message: String) = println(Log.ERROR, defaultTag, message, throwable)

    fun error(throwable: Throwable, message: String) = println(Log.ERROR, defaultTag, message, throwable)

    fun report(throwable: Throwable, message: String) = println(Log.ERROR, defaultTag, message, throwable)

    fun d(tag: String, message: String) = println(Log.DEBUG, tag, message)

    fun e(tag: String, message: String) = println(Log.ERROR, tag, message)

    /** A logger writing under one tag. */
    open class Logger(val tag: String) {
        fun v(message: String) = AppLog.println(Log.VERBOSE, tag, message)
        fun d(message: String) = AppLog.println(Log.DEBUG, tag, message)
        fun i(message: String) = AppLog.println(Log.INFO, tag, message)
        fun w(message: String) = AppLog.println(Log.WARN, tag, message)
        fun e(message: String) = AppLog.println(Log.ERROR, tag, message)
        fun e(throwable: Throwable, message: String) = AppLog.println(Log.ERROR, tag, message, throwable)
        fun eFormat(throwable: Throwable, format: String, vararg args: Any?) =
            AppLog.println(Log.ERROR, tag, if (args.isEmpty()) format else String.format(format, *args), throwable)

        fun debug(message: String) = d(message)
        fun info(message: String) = i(message)
        fun warn(message: String) = w(message)
        fun error(message: String) = e(message)
        fun log(message: String) = d(message)
        fun logMessage(message: String) = d(message)
        fun logError(message: String) = e(message)
        fun setActionType(type: String) = d(type)
        fun report(throwable: Throwable, message: String) = e(throwable, message)
    }

    open class TaggedLogger(tag: String) : Logger(tag)

    class DebugLogger(tag: String) : TaggedLogger(tag)
}
