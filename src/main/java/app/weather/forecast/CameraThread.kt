package app.weather.forecast

import app.weather.forecast.model.OnlineConfig

/** A day's forecast with its night part. */
class CameraThread : ActivityLayoutUtils() {
    var nightText: String? = null
    var nightIcon: OnlineConfig? = null
}
