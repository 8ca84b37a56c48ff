package app.storage.util

import logging.LogUtil

/** The file helpers' logger. */
object FileLogger : LogUtil() {

    override val tag: String = "FileLogger"
}
