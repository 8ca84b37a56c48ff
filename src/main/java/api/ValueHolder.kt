package api

/**
 * Holds one replaceable value; subclasses hand their calls on to it.
 */
open class ValueHolder<T> {
    @Volatile
    var value: T? = null

    var delegate: T?
        get() = value
        set(v) {
            value = v
        }
}
