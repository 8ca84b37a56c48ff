/*
 * Text view that, when built, shows AppProxy's getLsn value, a dash and a ready flag, in a fixed
 * decoded color.
 */
package com.tz.gg.zz.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.proxy.cache.AppProxy
import tools.text.TextDecoder

class LSNTextView : AppCompatTextView {
    init {
        // For example, an Lsn of 42 while not ready gives "42-0".
        text = "${AppProxy.getLsn()}-${if (AppProxy.isReadyToStart()) 1 else 0}"
        val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 62))
        setTextColor(color)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
}
