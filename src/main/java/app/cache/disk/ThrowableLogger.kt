package app.cache.disk

object ThrowableLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // The error is ignored.
    }
}
