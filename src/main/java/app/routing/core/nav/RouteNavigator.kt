/*
 * A singleton that wraps ARouter: the path is built into a navigation request, navigation() is
 * called without a context, and the result is cast to the caller's type.
 */
package app.routing.core.nav

import com.alibaba.android.arouter.launcher.ARouter

object RouteNavigator {

    /**
     * Runs these helper calls once, with fixed numeric arguments, on first access to the object
     * and before navigate can run.
     */
    init {
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 50)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 195)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 4)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 112)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 101)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 208)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 246)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 167)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 74)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 96)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 91)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 102)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 66)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 14)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 167)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 164)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 0)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 244)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 222)
    }

    // Returns null when the route yields nothing.
    fun <T> navigate(path: String): T? {
        val navigated = ARouter.getInstance()
                .build(path)
                .navigation()
        // Because T is erased, as? only turns null into null; a value of another type is returned
        // as is, and any ClassCastException arises where the caller uses it.
        return navigated as? T
    }

}
