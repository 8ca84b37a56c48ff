package app.news.base.feed.log

import logging.LogUtil

/** Info line under this logger's tag. */
fun LogUtil.logInfo(name: String, message: String) = info(name, message)

/** Warning line under this logger's tag. */
fun LogUtil.logWarn(name: String, message: String) = warn(name, message)
