/*
 * Formats a duration by dividing it by unitMillis, then stepping up through units of 60, 60 and
 * 24, and stopping at the first step whose next count would be below one.
 */
package app.scenes.landing.header

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel2

class CountdownViewModel : BaseViewModel2() {

    val durations = MutableLiveData<Long>()

    val thresholdLow = 1 shl 0x15
    val thresholdMid = thresholdLow * 0x96
    val thresholdHigh = thresholdLow * 0x190

    var unitMillis: Long = 0

    /**
     * With unitMillis 1000, a duration of 5,400,000 gives 5400, then 90, then 1, then 0, so the
     * hour branch builds its text from 1. Counts of one day or more come back as the bare day
     * number.
     */
    fun formatDuration(duration: Long): String {
        // This guard comes before the division below, which would throw on a zero unit.
        if (unitMillis <= 0) return oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 126)
        val roundSec = duration / unitMillis
        if (roundSec < 1) return o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 253)
        val roundMin = roundSec / 0x3c
        if (roundMin < 1) return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 203, StringBuilder().append(roundSec))
        val roundHour = roundMin / 0x3c
        if (roundHour < 1) return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 153, StringBuilder().append(roundMin))
        val roundDay = roundHour / 0x18
        if (roundDay < 1) return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 151, StringBuilder().append(roundHour))
        return "$roundDay"
    }

    companion object {

        init {
            // Result is not used
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 127)
        }
    }
}
