/*
 * Counts whole calendar days between a timestamp and the current time in the default Calendar, so
 * the device's time zone decides where each day begins. Whichever moment is later is treated as
 * now, so the count is not negative. Over a year boundary it adds the rest of the base year, every
 * full year in between and the days used of the final year.
 */
package app.support

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DateUtils {
    fun daysSince(timestamp: Long): Int {
        var baseTimestamp = timestamp
        var nowTimestamp = Date().time

        // The base has to be the earlier of the two timestamps
        if (baseTimestamp >= nowTimestamp) {
            val earlier = nowTimestamp
            nowTimestamp = baseTimestamp
            baseTimestamp = earlier
        }

        val baseCal = Calendar.getInstance()
        val nowCal = Calendar.getInstance()

        baseCal.timeInMillis = baseTimestamp
        nowCal.timeInMillis = nowTimestamp

        val baseYear = baseCal.get(Calendar.YEAR)
        val nowYear = nowCal.get(Calendar.YEAR)

        var daysInYears: Int

        if (nowYear > baseYear) {
            daysInYears = 0
            val baseDayOfYear = baseCal.get(Calendar.DAY_OF_YEAR)
            val nowDayOfYear = nowCal.get(Calendar.DAY_OF_YEAR)
            // Example: a base on day 364 of a 365-day year and a now on day 2, with one 366-day
            // year between, give 1 + 366 + 2 = 369.
            for (year in baseYear..nowYear) {
                daysInYears += if (year == baseYear) {
                    if (GregorianCalendar().isLeapYear(baseYear))
                        366 - baseDayOfYear
                    else
                        365 - baseDayOfYear
                } else if (year == nowYear) {
                    nowDayOfYear
                } else {
                    if (GregorianCalendar().isLeapYear(year))
                        366
                    else
                        365
                }
            }
            return daysInYears
        }

        // Within one year this is a plain difference: day 40 minus day 10 gives 30.
        return if (nowYear == baseYear) {
            val nowDayOfYear = nowCal.get(Calendar.DAY_OF_YEAR)
            val baseDayOfYear = baseCal.get(Calendar.DAY_OF_YEAR)
            nowDayOfYear - baseDayOfYear
        } else {
            0
        }
    }
}
