/*
 * Popup that shows the wallpaper_popup_window_img_info layout and closes on any touch outside it.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.PopupWindow

import com.mc.cpyr.module_wallpaper.R

/**
 * WallpaperInfoPopupWindow
 */
class WallpaperInfoPopupWindow(val context: Context) : PopupWindow(context) {

    init {
        val parent =
            LayoutInflater.from(context).inflate(R.layout.wallpaper_popup_window_img_info, null)
        contentView = parent
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        // ACTION_OUTSIDE reaches the interceptor because isOutsideTouchable is set. That event
        // dismisses the popup and is consumed, while all other events fall through to the content.
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else {
                false
            }
        }
    }
}
