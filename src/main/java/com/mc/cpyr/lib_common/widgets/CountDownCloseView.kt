/*
 * Inflates a countdown-and-close layout and starts its timer as soon as the view is built. The
 * length comes from the count_down_time attribute and defaults to 3 seconds. The view starts out
 * disabled. CloseCountdownTimer receives this view and ticks every second.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.lib.common.base.util.log.AppLog
import app.common.library.module.R
import app.feature.ui.marquee.CloseCountdownTimer

/**
 * 倒计时关闭视图，倒计时时长默认 3 秒
 */
class CountDownCloseView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {
    val timeText: AppCompatTextView
    val closeIcon: AppCompatImageView
    var countDownTime = 3  // 倒计时时间
    var timer: CountDownTimer?

    private val log: AppLog.DebugLogger
        get() = AppLog.tag(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 131))

    init {
        val view = View.inflate(context, R.layout.libcommmon_view_count_down_close, this)
        timeText = view.findViewById(R.id.withdrawViewCloseTimeTv)!!
        closeIcon = view.findViewById(R.id.withdrawViewCloseIv)!!

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownCloseView)
        countDownTime = typeArray.getInteger(R.styleable.CountDownCloseView_count_down_time, 3)
        typeArray.recycle()

        isEnabled = false
        // 初始化定时器
        timer = CloseCountdownTimer(this@CountDownCloseView, countDownTime * 1000L, 1000)
        timer?.start()
    }

    companion object {
        @JvmStatic
        fun getLogOf(view: CountDownCloseView): AppLog.DebugLogger = view.log
    }
}
