package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

/** Spins left and the auto-spin switch of the lucky wheel. */
class ResidueDegreeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val numText = TextView(context)
    val autoSwitch = CheckBox(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(numText)
        addView(autoSwitch)
    }

    fun setAutoNum(num: Int) {
        numText.text = num.toString()
    }

    fun setAutoLottery(auto: Boolean) {
        autoSwitch.isChecked = auto
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        autoSwitch.setOnCheckedChangeListener(listener)
    }
}
