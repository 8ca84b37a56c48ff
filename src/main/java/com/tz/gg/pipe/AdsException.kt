package com.tz.gg.pipe

/** An ad step that can't go on (no ad cached, no page for the route); [code] tells which. */
class AdsException(val code: Int, message: String) : Exception(message)
