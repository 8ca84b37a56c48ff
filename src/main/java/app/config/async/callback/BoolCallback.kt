package app.config.async.callback

/** Gets a yes/no result. */
fun interface BoolCallback {
    fun onResult(value: Boolean)
}
