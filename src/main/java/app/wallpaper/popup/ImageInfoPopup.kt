/*
 * Popup showing the image-info layout that closes when touched outside.
 */
package app.wallpaper.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import app.modules.media.wallpaper.R

class ImageInfoPopup(val context: Context) : PopupWindow(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.wallpaper_popup_window_img_info, null)
        contentView = view
        // The window needs a background to react to outside touches and back; a default
        // ColorDrawable draws nothing.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        // Closes the popup on an outside touch.
        setTouchInterceptor(PopupDismissTouchListener(this))
    }
}
