/*
 * Passes Settings' enabled flag to the emitter's o00Oo method, unless the emitter has already been
 * disposed.
 */
package app.boot.task

import app.util.core.settings.data.Settings
import o0O000O.o00Oo.o00Oo.oOoOoOo.O00O0_2
import o0O000O.o00Oo.o00Oo.o0o0O0oo.o0o0O0oo.o0o0O0oo.o00Oo.o00Oo_2
import o0O000O.o00Oo.o00Oo.oOoOoOo.o0OOo0O_2

object ResultSubscriber : O00O0_2<Boolean> {
    override fun o00Oo(emitter: o0OOo0O_2<Boolean>) {
        (emitter as o00Oo_2<Boolean>).run {
            if (!isDisposed) {
                o00Oo(Settings.getInstance().isEnabled())
            }
        }
    }
}
