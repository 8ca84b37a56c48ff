package com.tz.gg.zz.nfs.baidu.api

/** A failed Baidu content (CPU) request: the SDK's error message and code, as the loader reports them. */
class BaiduAdException(message: String) : Exception(message)
