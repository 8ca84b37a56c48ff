package lifecycle.core

/** A piece of work that its owner can cancel. */
interface Disposable {
    fun cancel()
}
