/*
 * Wraps a fixed Int as a Callable whose call returns it unchanged.
 */
package ad.sdk.config

import java.util.concurrent.Callable

class IntValueCallable<V>(@JvmField val value: Int) :
    Callable<Int> {
    override fun call(): Int {
        return value
    }
}
