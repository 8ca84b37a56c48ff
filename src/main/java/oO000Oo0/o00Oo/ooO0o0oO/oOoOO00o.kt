package oO000Oo0.o00Oo.ooO0o0oO

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatcher for the delayed start work. */
object oOoOO00o {
    @JvmField
    val oOoOoOo: CoroutineDispatcher = Dispatchers.Main
}
