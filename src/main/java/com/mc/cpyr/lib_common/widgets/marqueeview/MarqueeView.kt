package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * A flipper that shows its text items one after another (MarqueeStarter starts it,
 * MarqueeAnimListener moves to the next item after each transition).
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    var items: MutableList<CharSequence> = mutableListOf()

    var currentIndex = 0

    var isAnimating = false

    /** When set, [duration] (ms) replaces the animations' own duration. */
    var customDuration = false

    var duration = 1000

    /** The animations an item comes in and goes out with. */
    var inAnimResId = android.R.anim.fade_in

    var outAnimResId = android.R.anim.fade_out

    fun setMessages(messages: List<CharSequence>) {
        items = messages.toMutableList()
    }

    fun createView(item: CharSequence): View {
        val textView = TextView(context)
        textView.text = item
        textView.isSingleLine = true
        return textView
    }
}
