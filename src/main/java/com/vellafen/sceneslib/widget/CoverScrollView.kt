/*
 * A NestedScrollView that gates its own touch and nested scrolling on how far a covering child has
 * been scrolled away. onMeasure stores the height of the first child's first child, and
 * onScrollChanged stores the last vertical offset. updateScrollMode compares the two and is
 * consulted by the intercept, touch and nested-scroll-start handlers. Heights must be measured
 * before any touch decision is meaningful.
 */
package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import common.view.scroll.listener.ScrollEventListener

class CoverScrollView : NestedScrollView {

    companion object {
        var TAG = javaClass.name
    }

    private var scrollMode: ScrollMode = ScrollMode.DEFAULT
    private var childHeight = 0
    /**
     * Margin subtracted from childHeight, in the same pixel units as measuredHeight and scroll
     * offsets.
     */
    private val threshold = 200f
    private var lastScrollY = 0
    private var scrollEventListener: ScrollEventListener? = null

    constructor(context: Context) : super(context, null, 0)

    /**
     * @return Boolean  true 可以滚动
     */
    private fun updateScrollMode(): Boolean {
        // With childHeight 800, the cut-off is 600: lastScrollY 500 resets to DEFAULT and returns
        // true, while 700 falls through to the mode check.
        if (lastScrollY < (childHeight - threshold)) { //上滑时，当childHeight减去threshold 大于 scrollY时，改成默认模式。
            scrollMode = ScrollMode.DEFAULT
        } else if (scrollMode != ScrollMode.DEFAULT) {
            return false
        }
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * 拦截事件
     * @param ev MotionEvent
     * @return Boolean
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Log.d(
            TAG,
            "${oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 162)}${ev?.y}${oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 180)}${childHeight}${oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 242)}${scrollY}"
        )
        //子控件剩余可见高度大于0，且触点落在该范围内
        val visibleHeight = childHeight - scrollY
        // The event must be non-null; the !! throws otherwise.
        val y = ev!!.y
        // With childHeight 800 and scrollY 300, 500 pixels of the child remain visible, so a touch
        // at y 400 lets the parent class decide interception.
        if (visibleHeight > 0 && y < visibleHeight) {
            if (updateScrollMode()) {
                return super.onInterceptTouchEvent(ev)
            }
        } else if (scrollMode != ScrollMode.DEFAULT) {
            return false
        }
        // Touches outside the visible child part are intercepted whenever the mode is DEFAULT.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取子控件的高度
        val fl = getChildAt(0) as ViewGroup
        val linearLayout = fl.getChildAt(0)
        childHeight = linearLayout.measuredHeight
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        oOO0oOO0.oo00000o.oOO0oOO0.o0O00OO0.o0O00OO0.oOOO0Ooo(byteArrayOf(), 220, builder, l)
        val message = builder.append(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 87))
            .append(t).toString()
        Log.d(TAG, message)
        scrollEventListener?.onScrollChanged(l, t)
        // updateScrollMode reads this, so it sees the offset from the most recent scroll change.
        lastScrollY = t
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Only a purely horizontal axis mask is refused; masks including vertical pass.
        if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL) {
            return false
        }
        if (!updateScrollMode()) {
            return false
        }
        Log.d(
            TAG,
            oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 247) + super.onStartNestedScroll(
                child,
                target,
                nestedScrollAxes
            )
        )
        // The parent result is computed just for the log; this view accepts the nested scroll
        // anyway.
        return true
    }

    public override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        val builder = StringBuilder()
        builder.append(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 57))
        builder.append(scrollMode)
        builder.append(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 169))
        builder.append(target)
        oOO0oOO0.oo00000o.oOO0oOO0.o0O00OO0.o0O00OO0.ooOO0OOO(byteArrayOf(), 65, builder, dyConsumed)
        oOO0oOO0.oo00000o.oOO0oOO0.o0O00OO0.o0O00OO0.ooOO0OOO(byteArrayOf(), 155, builder, dyUnconsumed)
        val message = builder.append(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 241))
            .append(type).toString()
        Log.d(TAG, message)
        // In DEFAULT mode the leftover delta is reported as fully consumed and applied to this
        // view. The parent implementation is not called.
        if (scrollMode == ScrollMode.DEFAULT) {
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }

    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Touches are dropped entirely when the mode check fails.
        return if (!updateScrollMode()) {
            false
        } else super.onTouchEvent(ev)
    }

    fun setOnScrollEventListener(listener: ScrollEventListener) {
        this.scrollEventListener = listener
    }

}
