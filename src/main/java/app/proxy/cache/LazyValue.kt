package app.proxy.cache

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property worked out once from [source], or from [defaultValue] when the source gives null; it can be set.
 */
open class LazyValue<T>(
    private val defaultValue: Callable<T>,
    private val source: Callable<T?>
) : ReadWriteProperty<Any?, T> {
    private var resolved = false
    private var current: T? = null

    @Synchronized
    fun get(): T {
        if (!resolved) {
            current = source.call() ?: defaultValue.call()
            resolved = true
        }
        @Suppress("UNCHECKED_CAST")
        return current as T
    }

    @Synchronized
    fun set(value: T) {
        current = value
        resolved = true
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
}
