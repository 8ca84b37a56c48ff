package app.news.base.callback

/**
 * Receives the result of a news cache load.
 */
fun interface CloseClickListener<T> {
    fun accept(value: T)
}
