package errors.handling.callback

/** Hands reported errors to the listener the Application sets. */
object ErrorReporter {
    @JvmStatic
    var listener: ErrorListener? = null

    @JvmStatic
    fun report(message: String?, exception: Exception?) {
        listener?.onError(message, exception)
    }
}
