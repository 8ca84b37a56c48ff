package app.weather.forecast.util

object MathUtils {

    /** Rounds half up to the nearest whole number. */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
