/*
 * TextView with the same scaling wiring as TextScaleButton. A TextScaler created from the
 * constructor arguments is subscribed on attach. Its listener is removed from ScaleSettings scale
 * events on detach. Each of those two steps also writes a debug log entry first. setBaseTextSize
 * stores a new base size and reapplies it multiplied by the current scale.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.routing.core.nav.settings.ScaleSettings
import app.core.base.util.log.DebugLog
import app.ui.textscale.TextScaler
import strings.codec.StringDecoder
import app.text.codec.impl.strings.StringDecoder as StringDecoder2

/**
 * 可缩放的 TextView
 */
class TextScaleTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  val scaler = TextScaler(this, context, attrs, defStyleAttr)
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The log call runs even in edit mode, because the mode check comes after it.
    DebugLog.debug(StringDecoder.decode(byteArrayOf(), 20), StringDecoder2.decode(byteArrayOf(), 186))
    // Attach and detach must stay paired, or the listener stays registered after the view leaves
    // the window.
    if (!isInEditMode) scaler.subscribe()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    DebugLog.debug(StringDecoder.decode(byteArrayOf(), 245), StringDecoder2.decode(byteArrayOf(), 17))
    if (!isInEditMode) ScaleSettings.get().scaleEvents().unregister(scaler.listener)
  }

  /**
   * Overwrites any size unit taken from attributes with SP, so later rescaling treats the base
   * value as SP.
   */
  fun setBaseTextSize(textSize: Float) {
    scaler.baseTextSize = textSize
    scaler.sizeUnit = TypedValue.COMPLEX_UNIT_SP
    // The base value is stored unscaled, so repeated calls never compound. Base 16 at scale 1.25
    // always gives 20sp.
    scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * scaler.scale)
  }

  companion object {
    init {
      StringDecoder.decode(byteArrayOf(), 171)
    }
  }

}
