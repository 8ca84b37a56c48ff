/*
 * Adapts a Boolean lambda to o0o0O0oo by casting each accepted value.
 */
package app.cache

import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

class BooleanConsumer<T>(val callback: (Boolean) -> Unit) : o0o0O0oo<T> {

    override fun accept(o: T) {
        callback.invoke(o as Boolean)
    }
}
