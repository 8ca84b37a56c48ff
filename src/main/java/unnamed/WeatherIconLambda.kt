/*
 * Updates a list item holder's weather icon binding from a ForecastItem. The mode fixed at
 * construction picks how the item's JSON is parsed: mode 0 reads current weather, shows the icon
 * and temperature views and sets the icon; mode 1 reads daily weather and writes the temperature
 * range. Nothing changes when the code is empty, the JSON is null or empty, or parsing yields
 * null. The update must be a ForecastItem and the binding an ItemHolder holding a
 * WeatherIconBinding, or the casts throw.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda
import com.app.feature.widget.weather.databinding.WeatherIconBinding
import com.app.weather.forecast.remote.api.response.RawCurrentWeather
import com.app.weather.forecast.remote.api.response.RawDailyWeather
import com.app.common.core.data.model.ForecastItem
import com.app.feature.widget.weather.ui.list.holder.item.ItemHolder
import com.app.weather.forecast.util.WeatherIconMapper
import com.app.weather.forecast.util.format.TemperatureFormatter
import lib.json.util.JsonUtils

class WeatherIconLambda(@JvmField val mode: Int, @JvmField val binding: Any) : Lambda<Unit>(1), (Any?) -> Unit {
  // Mode 0 shows the current weather icon, mode 1 the daily temperature range
  override fun invoke(update: Any?): Unit =
      when (mode) {
        0 ->
          with (update as ForecastItem) {
            if (code.isNotEmpty() && json.isNullOrEmpty().not()) {
              JsonUtils.fromJson(json!!, RawCurrentWeather::class.java)?.run {
                ((binding as ItemHolder).mBinding as WeatherIconBinding).run {
                  temperature.visibility = View.VISIBLE
                  weatherIcon.visibility = View.VISIBLE
                  // Mode 0 sets no temperature text; only mode 1 writes it.
                  weatherIcon.setImageResource(WeatherIconMapper.iconRes(iconCode()))
                }
              }
            }
          }
        1 ->
          with (update as ForecastItem) {
            if (code.isNotEmpty() && json.isNullOrEmpty().not()) {
              JsonUtils.fromJson(json!!, RawDailyWeather::class.java)?.run {
                // Each hourly temperature is converted to Int before TemperatureFormatter.range; a
                // null hour list makes the range null, and an hour with a null temperature throws
                // at the !! call.
                val range = hours()?.map { it.temperature()!!.toInt() }
                    .let { TemperatureFormatter.range(it ?: return@let null) }
                ((binding as ItemHolder).mBinding as WeatherIconBinding).run {
                  // For a range of 12 and 20 this shows "12~20°"; a null range shows "null~null°",
                  // since string templates print null.
                  temperature.text = "${range?.first}~${range?.second}°"
                }
              }
            }
          }
        else -> throw NullPointerException()
      }
}
