/*
 * Date helpers built on the default Calendar, time zone and locale. isDifferentDay compares a
 * timestamp's day-of-year with today's. formatDate formats a Date with a new SimpleDateFormat on
 * each call.
 */
package app.anim.fly

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具类，提供常用的日期处理功能。
 */
object DateUtils {

    // 初始化字符串常量
    init {
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 220)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 96)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 83)
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 104)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 133)
    }

    /**
     * 判断给定的时间是否与当前时间不同天。
     *
     * @param inputDate 输入的时间（以毫秒为单位），如果为 null 则返回 false
     * @return 如果输入时间与当前时间不同天则返回 true，否则返回 false
     */
    fun isDifferentDay(inputDate: Long?): Boolean {
        // A null input counts as the same day.
        if (inputDate == null) return false

        val inputCalendar = Calendar.getInstance().apply {
            timeInMillis = inputDate
        }
        val currentCalendar = Calendar.getInstance()

        // Only the day-of-year number is compared, not the year. A timestamp whose day-of-year
        // equals today's in another year returns false.
        return inputCalendar.get(Calendar.DAY_OF_YEAR) != currentCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 格式化日期为指定格式。
     *
     * @param date 要格式化的日期
     * @param pattern 格式模式，例如 "yyyy-MM-dd"
     * @return 格式化后的日期字符串
     */
    fun formatDate(date: Date, pattern: String): String {
        // A pattern that SimpleDateFormat cannot parse throws IllegalArgumentException here.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(date)
    }
}
