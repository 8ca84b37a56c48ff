package app.lib.common.core.util.log

import app.lib.common.base.util.log.AppLog

/** Tagged loggers; they write through [AppLog]. */
object Logger {

    class TagLogger(tag: String) : AppLog.TaggedLogger(tag)

    @JvmStatic
    fun tag(tag: String): TagLogger = TagLogger(tag)
}
