package app.base.core.lib.data.result

/** The outcome of a load that its observers are handed: its data (if any) and whether it is done or under way. */
sealed class ListResult<out T>(open val data: T?) {
    data class Success<out T>(override val data: T) : ListResult<T>(data)

    /** Still loading (or waiting), with a message and what is shown meanwhile. */
    class Pending<out T>(val message: String, data: T?) : ListResult<T>(data)

    /** Loading, [progress] percent done. */
    class Progress(val progress: Int) : ListResult<Int>(progress)

    /** Failed, with a message and the cause. */
    class Error(val message: String, val error: Throwable?) : ListResult<Nothing>(null)

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Pending

    fun isError(): Boolean = this is Error
}
