package app.weather.forecast

import app.weather.forecast.raw.RawWeatherData

/** The shown daily forecast and the data it came from. */
class CameraPresenter {
    var list: List<ActivityLayoutUtils>? = null
    var raw: RawWeatherData? = null
}
