package o0o00.o0O0Oo0o.oOoOoOo.o00Oo

import android.app.Application

/** The drawable builder's application holder: set once, read to reach resources. */
object o00Oo {
    @JvmField
    var o00Oo: Application? = null
}
