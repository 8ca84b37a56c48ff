/*
 * Text view for news tabs whose size follows a shared text scale through its TextScaler delegate.
 * The delegate is subscribed while attached and unregistered on detach, neither in the layout
 * editor. Selection switches the text between bold and normal.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import android.util.TypedValue
import app.routing.core.nav.settings.ScaleSettings
import app.ui.textscale.TextScaler as TabDelegate

class NewsTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs,
    defStyleAttr
) {
    val tabDelegate: TabDelegate = TabDelegate(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode.not()) {
            tabDelegate.subscribe()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode.not()) {
            ScaleSettings.get().scaleEvents().unregister(tabDelegate.listener)
        }
    }

    fun setBaseTextSize(size: Float) {
        tabDelegate.baseTextSize = size
        tabDelegate.sizeUnit = TypedValue.COMPLEX_UNIT_SP
        // The stored size is the unscaled base, e.g. 14 at scale 1.2 is shown as 16.8 sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size * tabDelegate.scale)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            // Building a new NORMAL typeface from the current one clears the bold added on
            // selection.
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        }
    }
}
