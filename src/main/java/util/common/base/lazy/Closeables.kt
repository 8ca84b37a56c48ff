package util.common.base.lazy

/** Lazy-value helpers. */
object Closeables {

    /** A synchronized lazy value. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
