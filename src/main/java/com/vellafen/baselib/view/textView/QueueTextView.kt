/*
 * Row of three text views, first, second and end, each styled from the QueueTextView styleable and
 * added in that order, so they line up horizontally by the LinearLayout default orientation. All
 * setup runs in init, so the three lateinit fields are always set once the constructor returns and
 * can be restyled afterwards.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import lib.base.res.R

import viewkit.text.TextStyles

@SuppressLint("Recycle")
class QueueTextView(context: Context) : LinearLayout(context, null, 0) {
    lateinit var firstTextView: TextView
    lateinit var secondTextView: TextView
    lateinit var endTextView: TextView

    init {
        // No AttributeSet is passed, so every value comes from the current theme or else from the
        // fallback: black colour, 16 for size and Typeface.NORMAL for style.
        val typedArray = context.obtainStyledAttributes(null, R.styleable.QueueTextView)
        val firstTextColor =
            typedArray.getColor(R.styleable.QueueTextView_first_textColor, resources.getColor(R.color.black))
        // getString returns null when the attribute is absent, which leaves that view with no
        // text.
        val firstText = typedArray.getString(R.styleable.QueueTextView_first_text)
        val firstTextSize = typedArray.getDimension(R.styleable.QueueTextView_first_textSize, 16.0F)
        val firstTextStyle = typedArray.getInt(R.styleable.QueueTextView_first_textStyle, Typeface.NORMAL)
        val secondTextColor =
            typedArray.getColor(R.styleable.QueueTextView_second_textColor, resources.getColor(R.color.black))
        val secondText = typedArray.getString(R.styleable.QueueTextView_second_text)
        val secondTextSize = typedArray.getDimension(R.styleable.QueueTextView_second_textSize, 16.0F)
        val secondTextStyle = typedArray.getInt(R.styleable.QueueTextView_second_textStyle, Typeface.NORMAL)
        val endTextColor =
            typedArray.getColor(R.styleable.QueueTextView_end_textColor, resources.getColor(R.color.black))
        val endText = typedArray.getString(R.styleable.QueueTextView_end_text)
        val endTextSize = typedArray.getDimension(R.styleable.QueueTextView_end_textSize, 16.0F)
        val endTextStyle = typedArray.getInt(R.styleable.QueueTextView_end_textStyle, Typeface.NORMAL)

        firstTextView = TextView(context)
        firstTextView.text = firstText
        TextStyles.applyColor(firstTextView, firstTextColor)
        firstTextView.textSize = firstTextSize
        // Style values are applied on top of the default typeface, so bold or italic derive from
        // that base.
        firstTextView.setTypeface(Typeface.DEFAULT, firstTextStyle)

        secondTextView = TextView(context)
        secondTextView.text = secondText
        TextStyles.applyColor(secondTextView, secondTextColor)
        secondTextView.textSize = secondTextSize
        secondTextView.setTypeface(Typeface.DEFAULT, secondTextStyle)

        endTextView = TextView(context)
        endTextView.text = endText
        TextStyles.applyColor(endTextView, endTextColor)
        endTextView.textSize = endTextSize
        endTextView.setTypeface(Typeface.DEFAULT, endTextStyle)

        // The order of adding sets the display order: first, then second, then end.
        addView(firstTextView)
        addView(secondTextView)
        addView(endTextView)
    }

}
