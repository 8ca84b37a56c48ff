/*
 * Wraps a fixed Long as a Callable whose call returns it unchanged.
 */
package ad.sdk.config

import java.util.concurrent.Callable

class LongValueCallable<V>(@JvmField val value: Long) :
    Callable<Long> {
    override fun call(): Long {
        return value
    }
}
