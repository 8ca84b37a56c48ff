package com.tz.gg.appproxy.online

import app.lib.common.base.util.log.AppLog

// AppLog has no (tag, message) forms of info/error; these write through its tagged logger.
internal fun AppLog.info(tag: String, message: String) = AppLog.tag(tag).info(message)

internal fun AppLog.error(tag: String, message: String) = AppLog.tag(tag).error(message)
