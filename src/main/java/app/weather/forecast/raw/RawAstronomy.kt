package app.weather.forecast.raw

/** Served sun (UV) values by day, and the hourly forecast: [items], [temperatureSamples] and [floats] by hour. */
class RawAstronomy {
    var sun: List<RawAmountSet>? = null
    var items: List<RawValue>? = null
    var temperatureSamples: List<RawWind>? = null
    var floats: List<RawAmount>? = null
}
