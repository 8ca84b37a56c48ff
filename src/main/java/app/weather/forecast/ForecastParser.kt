/*
 * Turns raw weather payloads into display-ready forecast objects. parseDaily and parseHourly walk
 * the parallel per-date arrays of RawWeatherData with one shared index, parseCurrent maps a single
 * current-conditions record, and parseHourlyList walks the items of RawAstronomy. Every timestamp
 * goes through the shared isoDateFormat. SimpleDateFormat keeps mutable state, so each use locks
 * on the formatter itself, which lets one ForecastParser serve several threads. parseDaily calls
 * parseHourlyItem for every date, so the day and night lists must be at least as long as dates.
 */
package app.weather.forecast

import app.weather.forecast.model.OnlineConfig
import app.weather.forecast.raw.RawAstronomy
import app.weather.forecast.raw.RawCurrentWeather
import app.weather.forecast.raw.RawWeatherData
import app.weather.forecast.util.MathUtils
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class ForecastParser {

    /**
     * Keeps at most one fractional digit; parseCurrent uses it to print pressure in kPa.
     */
    @JvmField
    val pressureFormat = DecimalFormat("#.#")
    /**
     * Expects minute precision plus a numeric zone offset such as +0800 after the time. Text that
     * does not match makes parse throw ParseException, which aborts the whole list being built.
     */
    @JvmField
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
    @JvmField
    val dayShortDateFormat = SimpleDateFormat("MM/dd")

    /**
     * Builds one entry per element of dates. temperatures, winds, indices, dayList and nightList
     * must each hold at least that many elements, or the !! or index access throws. The list is
     * attached to the result before the loop and filled in place, and the raw payload is attached
     * at the end.
     */
    fun parseDaily(raw: RawWeatherData): CameraPresenter {
        val dailyForecast = CameraPresenter()
        // With no dates the count is 0, the loop never runs, and none of the other arrays are
        // read.
        val dateCount = raw.dates?.size ?: 0
        val list = ArrayList<ActivityLayoutUtils>(dateCount)
        val day5List = ArrayList<ActivityLayoutUtils>(dateCount)
        val day24List = ArrayList<ActivityLayoutUtils>(dateCount)

        dailyForecast.list = list

        for (i in 0 until dateCount) {
            val forecast = ActivityLayoutUtils()

            val temperature = raw.temperatures!![i]
            forecast.maxTemp = MathUtils.round(temperature.high!!)
            forecast.minTemp = MathUtils.round(temperature.low!!)
            forecast.maxTempText = forecast.maxTemp.toString()
            forecast.minTempText = forecast.minTemp.toString()

            val winds = raw.winds!![i]
            val wind = winds.value!!
            forecast.windSpeed = UnitConverter.toKmh(wind.speed)
            forecast.windGust = UnitConverter.toMs(wind.speed)
            forecast.windDirection = UnitConverter.toDirectionText(wind.direction)

            // The sun array is optional, but when it is present it must cover index i and its
            // entries must carry a value.
            raw.astronomy?.sun?.let {
                val uvIndex = it[i]
                forecast.uvIndex = MathUtils.round(uvIndex.value!!.value)
                forecast.uvText = UnitConverter.toUvText(forecast.uvIndex)
            }

            val date = raw.dates!![i]
            // Holds the formatter's lock only for the parse; shortDate then formats the parsed
            // instant as month/day under the other formatter's own lock.
            synchronized(isoDateFormat) { forecast.date = isoDateFormat.parse(date.text) }
            synchronized(dayShortDateFormat) { forecast.shortDate = dayShortDateFormat.format(forecast.date) }

            // A fresh Calendar in the default time zone, positioned at the parsed instant.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = forecast.date!!.time
            forecast.calendar = calendar
            forecast.dayText = date.value!!
            forecast.dayIcon = OnlineConfig.parse(date.value!!)
            // The indices list itself is required, but a null entry at i leaves both sunscreen
            // fields unset.
            val index = raw.indices!!.get(i)
            if (index != null) {
                forecast.sunscreen = index.level.text
                forecast.sunscreenText = index.description.text
            }

            // Each category may be missing at any level, and a missing one yields an empty string
            // rather than null.
            val forecastIndices = raw.forecastIndices
            forecast.dressing = forecastIndices?.dressing?.get(i)?.text ?: ""
            forecast.cold = forecastIndices?.cold?.get(i)?.text ?: ""
            forecast.ultraviolet = forecastIndices?.ultraviolet?.get(i)?.text ?: ""
            forecast.sport = forecastIndices?.sport?.get(i)?.text ?: ""
            forecast.carWash = forecastIndices?.carWash?.get(i)?.text ?: ""

            // The first three days get relative labels, later days keep their own text
            when (i) {
                0 -> forecast.dayLabel = "今天"
                1 -> forecast.dayLabel = "明天"
                2 -> forecast.dayLabel = "后天"
                else -> forecast.dayLabel = forecast.weekText
            }

            raw.precipitation?.let {
                val set = it[i]
                if (set != null) {
                    val value = set.value
                    if (value != null) {
                        // The raw value is a fraction scaled to a percentage, so 0.35 becomes 35
                        // and is stored as the text 35%.
                        forecast.precipitation = MathUtils.round(value.toFloat() * 100).toString() + "%"
                    }
                }
            }

            list.add(forecast)
            // Uses the same index i, so a missing day or night entry or an unparsable timestamp
            // there fails the whole daily parse.
            day24List.add(parseHourlyItem(raw, true, i))
            day5List.add(parseHourlyItem(raw, false, i))
        }

        dailyForecast.raw = raw
        return dailyForecast
    }

    /**
     * Fills the same per-date fields as parseDaily, then overlays the day and night entries. After
     * the loop body, date and calendar hold the night entry's time, while shortDate still holds
     * the month/day formatted from dates.
     */
    fun parseHourly(raw: RawWeatherData): List<CameraThread> {
        val list = ArrayList<CameraThread>()
        val dateCount = raw.dates?.size ?: 0

        for (i in 0 until dateCount) {
            val forecast = CameraThread()

            val temperature = raw.temperatures!![i]
            forecast.maxTemp = MathUtils.round(temperature.high!!)
            forecast.minTemp = MathUtils.round(temperature.low!!)
            forecast.maxTempText = forecast.maxTemp.toString()
            forecast.minTempText = forecast.minTemp.toString()

            val winds = raw.winds!![i]
            val wind = winds.value!!
            forecast.windSpeed = UnitConverter.toKmh(wind.speed)
            forecast.windGust = UnitConverter.toMs(wind.speed)
            forecast.windDirection = UnitConverter.toDirectionText(wind.direction)

            raw.astronomy?.sun?.let {
                val uvIndex = it[i]
                forecast.uvIndex = MathUtils.round(uvIndex.value!!.value)
                forecast.uvText = UnitConverter.toUvText(forecast.uvIndex)
            }

            val date = raw.dates!![i]
            synchronized(isoDateFormat) { forecast.date = isoDateFormat.parse(date.text) }
            synchronized(dayShortDateFormat) { forecast.shortDate = dayShortDateFormat.format(forecast.date) }

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = forecast.date!!.time
            forecast.calendar = calendar
            forecast.dayText = date.value!!
            forecast.dayIcon = OnlineConfig.parse(date.value!!)
            val index = raw.indices!!.get(i)
            if (index != null) {
                forecast.sunscreen = index.level.text
                forecast.sunscreenText = index.description.text
            }

            val forecastIndices = raw.forecastIndices
            forecast.dressing = forecastIndices?.dressing?.get(i)?.text ?: ""
            forecast.cold = forecastIndices?.cold?.get(i)?.text ?: ""
            forecast.ultraviolet = forecastIndices?.ultraviolet?.get(i)?.text ?: ""
            forecast.sport = forecastIndices?.sport?.get(i)?.text ?: ""
            forecast.carWash = forecastIndices?.carWash?.get(i)?.text ?: ""

            raw.precipitation?.let {
                val set = it[i]
                if (set != null) {
                    val value = set.value
                    if (value != null) {
                        forecast.precipitation = MathUtils.round(value.toFloat() * 100).toString() + "%"
                    }
                }
            }

            // Day and night entries replace the date and day values taken above
            val dayItems = raw.dayList!!
            val nightItems = raw.nightList!!
            val dayItem = dayItems[i]
            // This parse is overwritten at the night step below, so only dayText and dayIcon
            // survive from the day entry.
            synchronized(isoDateFormat) { forecast.date = isoDateFormat.parse(dayItem.text) }
            forecast.dayText = dayItem.value!!
            forecast.dayIcon = OnlineConfig.parse(dayItem.value!!)

            val nightItem = nightItems[i]
            // The night timestamp is the one that ends up in date and calendar.
            synchronized(isoDateFormat) { forecast.date = isoDateFormat.parse(nightItem.text) }
            val nightCalendar = Calendar.getInstance()
            nightCalendar.timeInMillis = forecast.date!!.time
            forecast.calendar = nightCalendar
            forecast.nightText = nightItem.value!!
            forecast.nightIcon = OnlineConfig.parse(nightItem.value!!)
            list.add(forecast)
        }

        return list
    }

    /**
     * Maps one current-conditions record; no array indexing is involved, so nothing here depends
     * on list lengths.
     */
    fun parseCurrent(raw: RawCurrentWeather): ActivityLayoutUtils {
        val forecast = ActivityLayoutUtils()
        forecast.temperature = MathUtils.round(raw.temperature)
        forecast.temperatureText = forecast.temperature.toString()
        forecast.dayText = raw.text
        forecast.dayIcon = raw.icon
        // Humidity arrives as a fraction and is shown as a percentage, so 0.6 becomes 60%.
        forecast.precipitation = MathUtils.round(raw.humidity * 100).toString() + "%"
        // Divides by 1000 before formatting, so a raw 101325 gives 101.325 and the text 101.3kPa.
        forecast.pressure = pressureFormat.format(raw.pressure / 1000f) + "kPa"

        forecast.windDirection = UnitConverter.toDirectionText(raw.wind.direction)
        forecast.windSpeed = UnitConverter.toKmh(raw.wind.speed)
        forecast.windGust = UnitConverter.toMs(raw.wind.speed)
        forecast.visibility = raw.visibility.toString()

        // When feelsLike has no value, the index falls back to 0 and the text is derived from 0.
        forecast.uvIndex = raw.feelsLike.value?.let { MathUtils.round(it.value) } ?: 0
        forecast.uvText = UnitConverter.toUvText(forecast.uvIndex)
        val weatherCode = raw.forecast.weatherCode.code
        // Clamps the code into the label range. For example, with five labels, a code of -3 picks
        // label 0, a code of 9 picks label 4, and a code of 2 picks label 2.
        forecast.dressing = UnitConverter.labels[when {
            weatherCode < 0 -> 0
            weatherCode >= UnitConverter.labels.size -> UnitConverter.labels.lastIndex
            else -> weatherCode
        }]
        // Each of these texts may be null and then becomes an empty string.
        forecast.cold = raw.forecast.today.text ?: ""
        forecast.ultraviolet = raw.forecast.tomorrow.text ?: ""
        forecast.sport = raw.forecast.dayAfter.text ?: ""
        forecast.carWash = raw.forecast.nextDay.text ?: ""
        return forecast
    }

    /**
     * Inside with, list and raw refer to the HourlyForecast being built. items sets the count, and
     * temperatureSamples and floats must be at least as long. Each temperatureSamples entry
     * supplies the wind direction and speed, and each floats entry supplies the temperature.
     */
    fun parseHourlyList(raw: RawAstronomy): HourlyForecast {
        val dailyForecast = HourlyForecast()
        with(dailyForecast) {
            val dateCount = raw.items?.size ?: 0
            val list = ArrayList<ActivityLayoutUtils>(dateCount)
            this.list = list

            for (i in 0 until dateCount) {
                val forecast = ActivityLayoutUtils()

                val date = raw.items!![i]
                synchronized(isoDateFormat) { forecast.date = isoDateFormat.parse(date.text) }
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = forecast.date!!.time
                forecast.calendar = calendar
                // The hour comes from the default time zone and is not zero-padded, so 8 gives
                // 8:00 and 14 gives 14:00.
                forecast.hourText = forecast.calendar!!.get(Calendar.HOUR_OF_DAY).toString() + ":00"
                forecast.dayText = date.value!!
                forecast.dayIcon = OnlineConfig.parse(date.value!!)

                val wind = raw.temperatureSamples!![i]
                forecast.windDirection = UnitConverter.toDirectionText(wind.direction)
                forecast.windSpeed = UnitConverter.toKmh(wind.speed)
                forecast.windGust = UnitConverter.toMs(wind.speed)

                // Both the list and the value of its entry at i are required; a null at either
                // level throws.
                val temperature = raw.floats!!.get(i).value!!
                forecast.temperature = MathUtils.round(temperature)
                forecast.temperatureText = forecast.temperature.toString()

                list.add(forecast)
            }

            this.raw = raw
        }
        return dailyForecast
    }

    /**
     * Picks the day or night list and builds one entry from its element at index. Unlike
     * parseDaily, shortDate here keeps the raw ISO text instead of the month/day form. An index
     * past the end of the list, or text that does not match isoDateFormat, throws.
     */
    @Throws(ParseException::class)
    fun parseHourlyItem(raw: RawWeatherData, day: Boolean, index: Int): ActivityLayoutUtils {
        val items = if (day) {
            raw.dayList!!
        } else {
            raw.nightList!!
        }
        val forecast = ActivityLayoutUtils()

        val date = items[index]
        forecast.shortDate = date.text
        synchronized(isoDateFormat) { forecast.date = isoDateFormat.parse(date.text) }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = forecast.date!!.time
        forecast.calendar = calendar
        forecast.dayText = date.value!!
        forecast.dayIcon = OnlineConfig.parse(date.value!!)
        return forecast
    }

}
