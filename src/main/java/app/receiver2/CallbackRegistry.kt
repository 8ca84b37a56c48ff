/*
 * Stores callbacks under the map's own lock, keyed by hashCode, so a callback whose hash is
 * already present is ignored, even if it is a different object.
 */
package app.receiver2

import android.util.ArrayMap
import app.functional.ValueConsumer as Consumer

class CallbackRegistry<CB : Any> {

    val callbacks = ArrayMap<Int, CB>()

    fun register(cb: CB) {
        synchronized(callbacks) {
            val key = cb.hashCode()
            if (!callbacks.containsKey(key)) {
                callbacks[key] = cb
            }
        }
    }

    fun forEach(action: Consumer<CB>) {
        synchronized(callbacks) {
            for (i in 0 until callbacks.size) {
                // The lock is held for the whole loop; an exception from one callback is printed
                // and skipped so the rest still run.
                try {
                    action.accept(callbacks.valueAt(i))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
