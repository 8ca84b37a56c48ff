/*
 * An immutable description of a service: its enabled flag, its Version, Callables that supply the
 * service class, a debug logger and a name, and background and persistent flags. The Callables are
 * only stored, so their work runs when a consumer invokes them. InitCallable and StringCallable
 * are the defaults.
 */
package app.config.async

import app.lib.common.base.util.log.AppLog
import java.util.concurrent.Callable

data class ServiceConfig(val enabled: Boolean = false, val version: Version, val serviceClass: Callable<Class<*>>, val configProvider: Callable<AppLog.DebugLogger> = InitCallable, val background: Boolean = false, val persistent: Boolean = false, val nameProvider: Callable<String> = StringCallable) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 68)).append(enabled)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 178)).append(version)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 37)).append(serviceClass)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 71)).append(configProvider)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 224)).append(background)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 22)).append(persistent)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 122)).append(nameProvider)
        // The builder holds label and value pairs in declaration order, with each Callable printed
        // by its own toString; this call turns the builder into the returned string.
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(-20), 197, builder)
    }
}
