package app.weather.forecast

import app.weather.forecast.raw.RawAstronomy

/** The shown hourly forecast and the data it came from. */
class HourlyForecast {
    var list: List<ActivityLayoutUtils>? = null
    var raw: RawAstronomy? = null
}
