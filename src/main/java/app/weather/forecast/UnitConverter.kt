package app.weather.forecast

import java.util.Locale

/** Formats served wind (speed in km/h, direction in degrees) and UV values for display. */
object UnitConverter {

    /** Dressing advice by weather code, from hot to cold. */
    @JvmField
    val labels = listOf("炎热", "热", "舒适", "较舒适", "较冷", "冷", "寒冷")

    private val DIRECTIONS = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    @JvmStatic
    fun toKmh(speed: Float): String = "${Math.round(speed)}km/h"

    @JvmStatic
    fun toMs(speed: Float): String = String.format(Locale.US, "%.1fm/s", speed / 3.6f)

    @JvmStatic
    fun toDirectionText(direction: Float): String {
        val sector = Math.round(direction / 45f) % DIRECTIONS.size
        return DIRECTIONS[if (sector < 0) sector + DIRECTIONS.size else sector]
    }

    @JvmStatic
    fun toUvText(index: Int): String = when {
        index <= 2 -> "低"
        index <= 5 -> "中等"
        index <= 7 -> "高"
        index <= 10 -> "很高"
        else -> "极高"
    }
}
