/*
 * Default nameProvider for ServiceConfig; each call re-invokes the helper for its string.
 */
package app.config.async

import java.util.concurrent.Callable

object StringCallable : Callable<String> {
    override fun call(): String = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 116)
}
