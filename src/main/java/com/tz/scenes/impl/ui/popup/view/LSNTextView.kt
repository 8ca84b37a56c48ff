/*
 * Shows LsnStatus's code and enabled flag as text, read once when the view is built; for example,
 * a code of 7 while enabled shows 7-1.
 */
package com.tz.scenes.impl.ui.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import base.scenes.common.status.LsnStatus

class LSNTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val code = LsnStatus.getCode()
        val enabled = LsnStatus.isEnabled()
        setText("$code-${if (enabled) 1 else 0}")
        // Color.parseColor throws IllegalArgumentException if the string is not a valid colour.
        setTextColor(Color.parseColor(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 39)))
    }
}
