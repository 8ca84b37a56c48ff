package com.app.main.common.widget

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

/** First-use guide over the whole window ([decorView]); a tap takes it off. */
class TipLayout(context: Context) : FrameLayout(context) {

    var decorView: ViewGroup? = null

    init {
        setBackgroundColor(Color.parseColor("#B3000000"))
        isClickable = true
        setOnClickListener { decorView?.removeView(this) }
    }
}
