package ad.sdk.config

import java.util.concurrent.Callable

/** A default value that is always the same. */
class ConstantValue<T>(private val value: T) : Callable<T> {
    override fun call(): T = value
}
