/*
 * Button whose text size follows a shared scale setting through a TextScaler built from the same
 * constructor arguments. The scaler is subscribed on attach and its listener is unregistered on
 * detach. setBaseTextSize replaces the base size that the scale multiplies.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.routing.core.nav.settings.ScaleSettings
import app.ui.textscale.TextScaler

/**
 * 可缩放的按钮
 */
class TextScaleButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

  val scaler = TextScaler(this, context, attrs, defStyleAttr)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Edit mode is skipped so layout previews never touch ScaleSettings.
    if (!isInEditMode) scaler.subscribe()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (!isInEditMode) ScaleSettings.get().scaleEvents().unregister(scaler.listener)
  }

  /**
   * Forces the unit to SP and applies the size at once, without waiting for a scale event. For
   * example, a base of 14 at scale 1.5 gives 21sp.
   */
  fun setBaseTextSize(textSize: Float) {
    scaler.baseTextSize = textSize
    scaler.sizeUnit = TypedValue.COMPLEX_UNIT_SP
    scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * scaler.scale)
  }
}
