package app.feature.ui.anim

import android.content.res.Resources

object DimenConverter {

    fun pxToDp(px: Float): Int {
        val density = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOO0Oo00(byteArrayOf(), 252, Resources.getSystem()).density
        return o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.oo0o0oOO(px / density)
    }

    fun dpToPx(dp: Int): Int {
        val density = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOO0Oo00(byteArrayOf(), 93, Resources.getSystem()).density
        return o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.oo0o0oOO(dp * density)
    }

    fun formatFloat(value: Float, precise: Int): String {
        return (oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 73) + precise + "").format(value)
    }
}
