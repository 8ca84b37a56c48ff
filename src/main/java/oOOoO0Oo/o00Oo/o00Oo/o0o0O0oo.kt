package oOOoO0Oo.o00Oo.o00Oo

import android.graphics.Typeface
import android.widget.Toast

/** Settings of the app's styled toast ([app.anim.fly.Toaster]), as the toast reads them. */
object o0o0O0oo {
    /** The typeface the toast text starts with. */
    @JvmField
    val o00Oo: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)

    /** Whether the icon is tinted with the text colour. */
    @JvmField
    var oO0Ooo = true

    /** The typeface of the toast text. */
    @JvmField
    var oOoOoOo: Typeface = o00Oo

    /** Text size in sp. */
    @JvmField
    var o0Ooo000 = 16

    /** Whether toasts queue; when not, a new toast cancels the last one. */
    @JvmField
    var o0o0O0oo = true

    /** The last toast shown while toasts don't queue. */
    @JvmField
    var o0o00: Toast? = null
}
