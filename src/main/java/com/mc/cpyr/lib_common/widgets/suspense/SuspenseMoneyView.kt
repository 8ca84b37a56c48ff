/*
 * A floating money badge that inflates its own layout, bobs up and down without end, and reports
 * clicks to an OnMoneyClickListener. The click carries the view's money, its positionTag and
 * whether the countdown group is visible. Through DrawableProvider it exposes the background
 * image's drawable. setCountDownGroup writes the countdown text with the number picked out in a
 * colour span.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.ui.drawable.DrawableProvider

class SuspenseMoneyView : ConstraintLayout, DrawableProvider {

    interface OnMoneyClickListener {
        fun onMoneyClick(view: View, money: String, positionTag: String, isNewUser:Boolean)
    }

    var listener: OnMoneyClickListener? = null
    /**
     * Handed unchanged to the listener on every click, so callers set it before the badge is
     * tapped.
     */
    var money: String = oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 74)
    var positionTag = ""
    private val moneyBg: AppCompatImageView
    private val countDownTv: AppCompatTextView
    var translationYAnim: ObjectAnimator? = null

    constructor(context: Context) : super(context, null, 0) {
        val layout = View.inflate(context, R.layout.libcommon_view_cornucopia_suspense_money, this)

        val tx = layout.findViewById<AppCompatTextView>(R.id.viewMoneyTv)
        moneyBg = layout.findViewById(R.id.viewMoneyBg)!!
        val group = layout.findViewById<Group>(R.id.viewMoneyCountDownGroup)
        countDownTv = layout.findViewById(R.id.viewMoneyCountDownTv)!!

        // Keyframes -8, 8, -8 on the property named by the oO00Oo result return each 1500 ms cycle
        // to its start value, so RESTART loops without a visible jump.
        translationYAnim = ObjectAnimator.ofFloat(layout,oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 51),-8f,8f,-8f)
        translationYAnim?.duration = 1500
        // -1 equals ValueAnimator.INFINITE, so the animation runs until it is cancelled through
        // translationYAnim.
        translationYAnim?.repeatCount = -1
        translationYAnim?.repeatMode = ValueAnimator.RESTART
        translationYAnim?.interpolator = AccelerateDecelerateInterpolator()
        // A random delay of 0 to 1000 ms puts several badges out of phase with each other.
        translationYAnim?.startDelay = (0L..1000L).random()
        translationYAnim?.start()
        setOnClickListener{
            // The isNewUser flag is read from the countdown group's visibility at click time. The
            // !! throws if the layout lacks that id.
            listener?.onMoneyClick(this,money,positionTag,findViewById<Group>(R.id.viewMoneyCountDownGroup)!!.visibility == View.VISIBLE)
        }
    }


    override fun getDrawable(): Drawable? {
        return moneyBg.drawable
    }

    @SuppressLint("SetTextI18n")
    fun setCountDownGroup(cd: Int) {
        // The text is a prefix followed by cd, and the span colours the first match of cd's
        // digits. For cd = 12 the trailing "12" is coloured, unless the prefix itself already
        // contains "12".
        countDownTv.text = pleaseOpenWith(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 139)+"$cd"+"", cd.toString(), Color.parseColor(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 23)))
    }

    private fun pleaseOpenWith(str: String, spStr: String, color: Int): SpannableString {
        val sp = SpannableString(str)
        // A colour of 0 (fully transparent) adds no span and leaves the text plain.
        if (color != 0) {
            //只高亮第一次出现的关键字
            val index = str.indexOf(spStr)
            if (index >= 0) {
                sp.setSpan(ForegroundColorSpan(color), index, index + spStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return sp
    }
}
