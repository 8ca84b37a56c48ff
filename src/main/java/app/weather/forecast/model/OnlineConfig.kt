package app.weather.forecast.model

/** The weather kinds a forecast text names; the icon shown for a day or hour. */
enum class OnlineConfig(val keyword: String) {
    SUNNY("晴"),
    CLOUDY("多云"),
    OVERCAST("阴"),
    RAIN("雨"),
    SNOW("雪"),
    FOG("雾"),
    HAZE("霾"),
    UNKNOWN("");

    companion object {
        /** The first kind whose keyword the text holds, e.g. "小雨" is [RAIN]. */
        @JvmStatic
        fun parse(text: String): OnlineConfig =
            values().firstOrNull { it.keyword.isNotEmpty() && text.contains(it.keyword) } ?: UNKNOWN
    }
}
