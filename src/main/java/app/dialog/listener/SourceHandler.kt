/*
 * Dispatches one event for the Source at ordinal 1 and another for ordinal 6, and ignores all
 * other sources. Reordering Source's constants changes which sources trigger these events.
 */
package app.dialog.listener

import app.proxy.cache.EventDispatcher
import com.mc.cpyr.lib_common.utils.Source

// Sources are told apart by their declaration position.
val SourceHandler: (Source) -> Unit = { source: Source ->
    when (source.ordinal) {
        1 -> {
            EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 148))
        }
        6 -> {
            EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 128))
        }
        else -> {}
    }
}
