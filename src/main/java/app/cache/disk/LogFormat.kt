package app.cache.disk

/** Text of a feed event value for the log. */
object LogFormat {
    fun format(value: Any?): String = value.toString()
}
