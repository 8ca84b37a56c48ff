package app.util

/** A lazily made value (synchronized, made once on first read). */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)
