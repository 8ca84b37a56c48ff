package oO000Oo0.o00Oo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatcher for file work. */
object oo0O000 {
    @JvmField
    val o0Ooo000: CoroutineDispatcher = Dispatchers.IO
}
