package errors.handling.callback

/** Told of each error that the app reports. */
interface ErrorListener {
    fun onError(message: String?, exception: Exception?)
}
