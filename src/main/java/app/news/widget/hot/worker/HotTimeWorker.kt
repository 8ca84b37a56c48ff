/*
 * Refreshes the hot widget on the main thread and works out a wait that ends at the next minute
 * boundary. When these two are called is decided by AbstractToggleState. doWork logs a line, calls
 * HotWidgetUpdater.update() and reports success.
 */
package app.news.widget.hot.worker

import app.network.state.AbstractToggleState
import app.news.widget.HotWidgetUpdater
import permission.LogTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class HotTimeWorker : AbstractToggleState() {


    override suspend fun doWork(): Boolean {
        LogTag.info(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 166),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 88)
        )
        // The update runs on Dispatchers.Main, and the method then returns true, so a run never
        // reports failure.
        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
        }
        return true
    }

    // Waits until the start of the next minute
    override fun delayFor(attempt: Int): Long {
        val compare = Calendar.getInstance().get(Calendar.SECOND)
        val second = when {
            compare < 0 -> 0
            compare > 59 -> 59
            else -> compare
        }
        // This gives the seconds left in the minute, from 1 to 60. At 12:00:45 it is 15, or 15000
        // ms, and exactly on the minute it waits a full 60.
        val seconds = 60 - second
        val tag = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 99)
        val builder = StringBuilder()
        // This call receives the builder and the current second; the remaining text and the wait
        // are appended after it to make the log line.
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo00O0o(byteArrayOf(), 189, builder, second)
        LogTag.info(
            tag,
            builder.append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 154))
                .append(seconds).toString()
        )
        return seconds * 1000L
    }

    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 210)
        }
    }


}
