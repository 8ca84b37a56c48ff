/*
 * Image view that either hides itself or shows this app's own launcher icon, chosen once at
 * construction from an online config value. Both constructor paths run the init block, and the
 * icon lookup reads the package's own ApplicationInfo.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import app.config.online.OnlineConfig
import support.text.codec.base.impl.StringDecoder

class IconImageView : ShapeableImageView {
    init {
        val icon = OnlineConfig.getString(StringDecoder.decode(byteArrayOf(), 44))
        // The view is hidden when the config value is non-empty and differs from the decoded
        // value; otherwise it is shown.
        if (icon.isNotEmpty() && icon != StringDecoder.decode(byteArrayOf(), 190)) {
           visibility = GONE
        } else {
            visibility = VISIBLE
            getAppIcon()?.let {
                setImageDrawable(it)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? =
        try {
            context.packageManager.let {
                it.getApplicationInfo(context.packageName, 0).loadIcon(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
