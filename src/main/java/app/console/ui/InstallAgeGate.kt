/*
 * Decides whether the app is on its first calendar day since install and caches the result in a
 * three-hour TimedCache. While the cache returns a value, that value is reused; otherwise the day
 * gap is recomputed and stored.
 */
package app.console.ui

import app.lib.common.base.util.log.AppLog
import app.network.TimedCache
import app.proxy.cache.AppInfo
import java.util.Calendar
import kotlin.math.abs
import lib.strings.StringDecoder

internal object InstallAgeGate {
    private const val FL = 3L * 60 * 60 * 1000

    private val firstDayCache = TimedCache<Boolean>(FL)
    fun isFirstDay(): Boolean {
        if (firstDayCache.get() == null) {
            val install: Long = AppInfo.installTime()
            val now = System.currentTimeMillis()
            // Install times below 1000 ms, or not earlier than now, give a gap of 0, so they count
            // as the first day.
            val diff = if (install < 1000 || now <= install) 0
            else {
                val cal = Calendar.getInstance()
                val nowCal = Calendar.getInstance()
                cal.timeInMillis = install
                nowCal.timeInMillis = now
                val installDay = cal.get(Calendar.DAY_OF_YEAR)
                val nowDay = nowCal.get(Calendar.DAY_OF_YEAR)
                val sameYear = cal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
                // Different years always count as 365 days; otherwise the day-of-year gap is used,
                // e.g. install day 40 and now day 42 gives 2, so not the first day.
                val diffDays = if (!sameYear) 365 else if (installDay != nowDay) abs(nowDay - installDay) else 0
                AppLog.log(StringDecoder.decode(byteArrayOf(), 151) + diffDays)
                if (diffDays > 0) diffDays else 0
            }
            val newBool = diff < 1
            firstDayCache.put(newBool)
            return newBool
        }
        return firstDayCache.get() as Boolean
    }
}
