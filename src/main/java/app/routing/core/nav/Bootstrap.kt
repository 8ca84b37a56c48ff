/*
 * Runs helper calls when its companion initializes, then stores the result of begin().
 */
package app.routing.core.nav

interface Bootstrap {

    companion object {

        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 231)
        }

        /**
         * Assigned after the init block runs, and always true.
         */
        val begin = begin()

        fun begin(): Boolean {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 214)
            return true
        }
    }
}
