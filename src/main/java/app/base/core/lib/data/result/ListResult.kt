package app.base.core.lib.data.result

/** The outcome of a load that its observers are handed. */
sealed class ListResult<out T> {
    data class Success<out T>(val data: T) : ListResult<T>()
}
