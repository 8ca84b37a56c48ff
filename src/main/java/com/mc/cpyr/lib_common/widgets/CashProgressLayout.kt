/*
 * Shows a cash progress bar through data binding: the inflated layout is bound to this view and
 * reads its observable fields. Setting mMoney puts the whole-number amount into mProgress and
 * starts a one-second decelerating count from zero up to it, with each frame handled by
 * ProgressUpdateListener. Setting mMax builds the sMAX text from the gap between the new value and
 * the current mMoney, so mMoney should be set first. It also stores the new value minus 30 in
 * mMaxProgress. The mode attribute is read once into mMode.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import app.common.library.module.R
import app.common.library.module.databinding.LibcommonLayoutCashProgressBinding

import app.settings.decimal.WagerPresenter
import app.feature.ui.marquee.ProgressUpdateListener

class CashProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs, 0) {

    private var max = 100
    var mMoney: Float = 0f
        set(value) {
            field = value
            mProgress.set(value.toInt())

            // The count always starts from zero, and end drops the fraction, so 42.7 gives 42.
            val start = 0
            val end = value.toInt()
            // The running animator is ended first so that two counts never drive the view at once.
            // If the new amount is below 1, no new count starts.
            animator?.let {
                it.end()
            }
            if (end > start) {
                animator =
                    ValueAnimator.ofInt(start, end).apply {
                        duration = 1000
                        interpolator = DecelerateInterpolator()
                        repeatCount = 0
                        addUpdateListener(ProgressUpdateListener(this@CashProgressLayout))
                    }
                animator?.start()
            }
        }
    val binding: LibcommonLayoutCashProgressBinding = DataBindingUtil.inflate(
        LayoutInflater.from(getContext()),
        R.layout.libcommon_layout_cash_progress,
        this,
        true
    )
    var mProgress = ObservableField<Int>(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField<Int>(0)
    var mMode = ObservableField<Int>(0)
    var animator: ValueAnimator? = null

    var mMax: Int
        get() = max
        set(value) {
            val formatted = WagerPresenter.instance.formatValue(value - mMoney)
            val builder = StringBuilder()
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0oOOooO(byteArrayOf(), 136, builder, formatted)
            sMAX.set(builder.append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 73)).toString())
            // A value of 100 gives mMaxProgress 70.
            mMaxProgress.set(value - 30)
        }

    init {
        // This runs after the property initializers above, so the observable fields already exist
        // when the binding receives this view.
        binding.setView(this)
        var array: TypedArray? = null
        try {
            array = context.obtainStyledAttributes(attrs, R.styleable.CashProgressLayout)
            mMode.set(array.getInt(R.styleable.CashProgressLayout_mode, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            array?.recycle()
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }


    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 97)
        }
    }
}
