package app.weather.forecast.raw

import app.weather.forecast.model.OnlineConfig

/** The served weather now. */
class RawCurrentWeather {
    var temperature: Float = 0f
    var text: String? = null
    var icon: OnlineConfig? = null
    var humidity: Float = 0f
    var pressure: Float = 0f
    var wind: RawWind = RawWind()
    var visibility: Float = 0f
    var feelsLike: RawAmountSet = RawAmountSet()
    var forecast: RawOutlook = RawOutlook()
}

class RawCode {
    var code: Int = 0
}

class RawOutlook {
    var weatherCode: RawCode = RawCode()
    var today: RawText = RawText()
    var tomorrow: RawText = RawText()
    var dayAfter: RawText = RawText()
    var nextDay: RawText = RawText()
}
