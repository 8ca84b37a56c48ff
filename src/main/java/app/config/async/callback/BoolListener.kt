package app.config.async.callback

/** Told when a yes/no state changes. */
fun interface BoolListener {
    fun onChanged(value: Boolean)
}
