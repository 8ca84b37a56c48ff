package app.weather.forecast

import app.weather.forecast.model.OnlineConfig
import java.util.Calendar
import java.util.Date

/** One day's or hour's shown forecast values. */
open class ActivityLayoutUtils {
    var maxTemp = 0
    var minTemp = 0
    var maxTempText: String? = null
    var minTempText: String? = null
    var temperature = 0
    var temperatureText: String? = null
    var windSpeed: String? = null
    var windGust: String? = null
    var windDirection: String? = null
    var uvIndex = 0
    var uvText: String? = null
    var date: Date? = null
    var shortDate: String? = null
    var calendar: Calendar? = null
    var hourText: String? = null
    var dayText: String? = null
    var dayIcon: OnlineConfig? = null
    var dayLabel: String? = null
    var sunscreen: String? = null
    var sunscreenText: String? = null
    var dressing: String? = null
    var cold: String? = null
    var ultraviolet: String? = null
    var sport: String? = null
    var carWash: String? = null
    var precipitation: String? = null
    var pressure: String? = null
    var visibility: String? = null

    /** The weekday of [calendar], e.g. "周一". */
    val weekText: String?
        get() = calendar?.let { WEEKDAYS[it.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY] }

    companion object {
        private val WEEKDAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }
}
