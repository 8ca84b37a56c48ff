package app.weather.forecast.raw

/** A served daily forecast: lists by day, read at the same index as [dates]. */
class RawWeatherData {
    var dates: List<RawValue>? = null
    var temperatures: List<RawTemperature>? = null
    var winds: List<RawWindSet>? = null
    var astronomy: RawAstronomy? = null
    var indices: List<RawLifeIndex?>? = null
    var forecastIndices: RawForecastIndices? = null
    var precipitation: List<RawPrecipitation?>? = null
    var dayList: List<RawValue>? = null
    var nightList: List<RawValue>? = null
}

/** A time (ISO text) with the weather text at that time. */
class RawValue {
    var text: String? = null
    var value: String? = null
}

class RawTemperature {
    var high: Float? = null
    var low: Float? = null
}

class RawWind {
    var speed: Float = 0f
    var direction: Float = 0f
}

class RawWindSet {
    var value: RawWind? = null
}

class RawAmount {
    var value: Float = 0f
}

class RawAmountSet {
    var value: RawAmount? = null
}

class RawText {
    var text: String? = null
}

class RawLifeIndex {
    var level: RawText = RawText()
    var description: RawText = RawText()
}

class RawForecastIndices {
    var dressing: List<RawText?>? = null
    var cold: List<RawText?>? = null
    var ultraviolet: List<RawText?>? = null
    var sport: List<RawText?>? = null
    var carWash: List<RawText?>? = null
}

class RawPrecipitation {
    var value: Double? = null
}
