package toolkit.core.util.delegate

/** A synchronized lazy value. */
fun <T> lazily(initializer: () -> T): Lazy<T> = lazy(initializer)
