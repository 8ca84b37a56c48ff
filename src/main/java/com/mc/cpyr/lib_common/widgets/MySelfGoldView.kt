/*
 * Shows a title and a gold amount in one text color, and animates the amount when gold is added.
 * setGoldNum first animates the text from the running total held by WagerPresenter up to that
 * total plus the increment. Only after that does it add the increment to the total. The order
 * matters because goldNum reads the start value before the total grows. The animation is tied to
 * the view tree's lifecycle owner.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.mc.cpyr.lib_common.utils.anim.AnimType

import app.lib.common.base.util.log.AppLog
import app.common.library.module.R
import app.settings.decimal.WagerPresenter
import lottery.animation.lifecycle.LifecycleAnimator
import lottery.animation.lifecycle.FloatAnimation
import app.feature.ui.marquee.GoldBinder

class MySelfGoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {
    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView
    var color = 0


    init {
        val view = View.inflate(context, R.layout.libcommon_view_myself_gold, this)
        myselfTitle = view.findViewById(R.id.myself_tv)!!
        myselfGold = view.findViewById(R.id.myself_gold_tv)!!

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MySelfGoldView)
        // If tv_color is missing, the color falls back to 0, which as a color int is fully
        // transparent.
        color = typeArray.getColor(R.styleable.MySelfGoldView_tv_color, 0)

        typeArray.recycle()

        myselfTitle.setTextColor(color)
        myselfGold.setTextColor(color)
    }

    private val log: AppLog.DebugLogger
        get() = AppLog.tag(MySelfGoldView::class.java.simpleName)

    //设置属性值
    fun setGoldNum(num: Float) {
        goldNum(myselfGold, num)

        WagerPresenter.instance.addValue(num)

    }

    private fun goldNum(myselfGold: AppCompatTextView, add: Float) {
        var processor: LifecycleOwner? = findViewTreeLifecycleOwner()
        // If there is no lifecycle owner, for example before the view is attached, nothing
        // animates, but setGoldNum still adds to the total.
        if (processor != null) {

            val type = AnimType.VALUE
            val binder = GoldBinder(processor, this, add)
            val animator: LifecycleAnimator = FloatAnimation(processor, binder)

            var startNum: Float = WagerPresenter.instance.getCurrentValue();
            // With a total of 10 and an add of 2.5, the text runs from 10 to 12.5 over 1000 ms.
            var endNum: Float = startNum + add

            animator.animate(
                myselfGold,
                1000L,
                startNum,
                endNum
            )
        }

    }
}
