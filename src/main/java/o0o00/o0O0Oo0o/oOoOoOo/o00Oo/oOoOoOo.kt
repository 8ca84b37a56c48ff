package o0o00.o0O0Oo0o.oOoOoOo.o00Oo

import android.graphics.drawable.GradientDrawable

/** The drawable builder's properties: shape, solid color and corner radius (px). */
class oOoOoOo {
    @JvmField
    var oOoOoOo: Int = GradientDrawable.RECTANGLE

    @JvmField
    var o0Ooo000: Int = 0

    @JvmField
    var o00Oo: Float = 0f
}
