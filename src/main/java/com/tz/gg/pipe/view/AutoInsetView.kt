/*
 * Placeholder View whose height equals the system window top inset. onApplyWindowInsets copies the
 * first nonzero top inset, together with its other sides, into systemInsets. It then requests a
 * layout when that top inset differs from the current measured height. onMeasure reads
 * systemInsets.top as the height, so the view is 0 tall until insets arrive. Insets are passed on
 * without being consumed.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.lib.common.base.util.log.AppLog
import app.hub.observer.core.state.event.ObserverHub
import strings.codec.StringDecoder
import app.text.codec.impl.strings.StringDecoder as StringDecoder2

/**
 * 高度等于系统窗口顶部 inset 的占位 View
 */
class AutoInsetView(context: Context, attrs: AttributeSet?
) : View(context, attrs) {
  /**
   * State shared by the insets callback and onMeasure. It stays all zero until insets are applied.
   */
  val systemInsets = Rect()

  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    // 只记录第一次拿到的非零顶部 inset
    if (systemInsets.top > 0) {
      return insets
    }
    // A top of 0 does not lock the values. For example, a pass with top 0 followed by one with top
    // 24 records 24.
    systemInsets.left = insets.systemWindowInsetLeft
    systemInsets.top = insets.systemWindowInsetTop
    systemInsets.right = insets.systemWindowInsetRight
    systemInsets.bottom = insets.systemWindowInsetBottom
    // Logging happens only while the ObserverHub check with argument 1 passes.
    if (ObserverHub.isEnabled(1)) {
      AppLog.log(StringDecoder2.decode(byteArrayOf(), 168) + systemInsets + StringDecoder2.decode(byteArrayOf(), 214) + hashCode() + StringDecoder.decode(byteArrayOf(), 129) + insets.isConsumed)
    }

    // Relayout happens only on change. For example, a top of 24 against a measured height of 0
    // triggers it, and the next measure yields 24.
    if (systemInsets.top != measuredHeight) {
      requestLayout()
    }
    return insets
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var widthSpecSize = widthMeasureSpec
    val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
    widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
    var heightSpecSize = widthMeasureSpec
    val heightSpecMode = MeasureSpec.getMode(widthMeasureSpec)
    heightSpecSize = MeasureSpec.getSize(widthMeasureSpec)
    // Width is the parent spec size whatever the mode. Height ignores the spec and equals the
    // recorded top inset.
    setMeasuredDimension(widthSpecSize, systemInsets.top)
  }

  companion object {
    init {
      StringDecoder2.decode(byteArrayOf(), 60)
    }
  }
}
