package o0O000O.o00Oo.o00Oo.oO0Ooo

/** Takes one value. */
fun interface o0o0O0oo<T> {
    fun accept(t: T)
}
