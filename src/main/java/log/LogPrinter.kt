/*
 * Passes LogSink calls to an AppLog string logger, choosing the logger method from the numeric
 * level and placing a decoded string between tag and contents.
 */
package log

import app.lib.common.base.util.log.AppLog
import logging.LogSink
import app.text.decode.bytes.core.ByteDecoder
import strings.codec.StringDecoder
import toolkit.core.util.delegate.lazily

/**
 * Writes log lines to the module logger, choosing the logger method by priority level.
 */
class LogPrinter : LogSink {
    @JvmField
    val loggerLazy = lazily { AppLog.openStringLogger(ByteDecoder.decode(byteArrayOf(), 51)) }
    /**
     * Every branch of println goes through getLogger, so all levels write to the logger held by
     * loggerLazy.
     */
    fun getLogger() = loggerLazy.value

    /**
     * Levels outside 2 to 6 are not dropped; they fall through to info.
     */
    override fun println(level: Int, tag: String, contents: String, throwable: Throwable?) {
        // level values are android.util.Log priorities: 2 = VERBOSE, 3 = DEBUG, 4 = INFO, 5 = WARN, 6 = ERROR
        when (level) {
            2 -> getLogger().v("$tag${StringDecoder.decode(byteArrayOf(), 109)}$contents")
            3 -> getLogger().d("$tag${ByteDecoder.decode(byteArrayOf(), 255)}$contents")
            4 -> getLogger().i("$tag${ByteDecoder.decode(byteArrayOf(), 172)}$contents")
            5 -> getLogger().w("$tag${ByteDecoder.decode(byteArrayOf(), 25)}$contents")
            // For errors with a throwable, eFormat gets a decoded format string with tag and
            // contents as separate arguments instead of one concatenated message.
            6 -> if (throwable == null) {
                getLogger().e("$tag${StringDecoder.decode(byteArrayOf(), 107)}$contents")
            } else {
                getLogger().eFormat(throwable, StringDecoder.decode(byteArrayOf(), 211), tag, contents)
            }
            else -> getLogger().i("$tag${StringDecoder.decode(byteArrayOf(), 19)}$contents")
        }
    }
}
