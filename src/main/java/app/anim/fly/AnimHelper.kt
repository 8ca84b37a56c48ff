/*
 * Animates image copies of a start view flying to an end view inside a container. runFlyAnimation
 * measures both views relative to the container and adds an ImageView at the start bounds. It then
 * hands that view, wrapped in a FlyAnimObserver, to FloatAnimation along with 0 to 1 progress
 * values. interpolateBounds moves and resizes a view for a progress t between two Bounds. The i-th
 * copy gets 200 ms times i as its delay, and only the first copy carries the caller's
 * AnimCallback.
 */
package app.anim.fly

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import lottery.animation.lifecycle.FloatAnimation
import app.common.ext.findActivity

object AnimHelper {

    // 初始化字符串常量
    init {
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 244)
    }

    /**
     * Lets a start view supply the flying copy's image. It is checked before an ImageView's
     * drawable and before the view background.
     */
    interface DrawableProvider {
        fun getDrawable2(): Drawable
    }
    // 定义回调接口，用于通知动画的结果
    interface AnimCallback {
        // 动画开始
        fun onAnimationStart(animator: Animator)

        // 动画更新
        fun update(t: Float)


        // 动画结束
        fun onAnimationEnd(animator: Animator)
    }

    /**
     * 动画面前后的矩形的属性
     * @param left 水平位置
     * @param top 垂直位置
     */
    class Bounds(
        var left: Int,
        var top: Int,
        var width: Int,
        var height: Int
    ) {
        /**
         * Equality holds only when all four fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bounds) return false
            return left == other.left && top == other.top && width == other.width && height == other.height
        }

        /**
         * Combines the fields in the same order equals compares them, so equal Bounds hash alike.
         */
        override fun hashCode(): Int {
            var result = left
            result = 31 * result + top  // 结合top的哈希码
            result = 31 * result + width  // 结合width的哈希码
            result = 31 * result + height // 结合height的哈希码
            return result
        }

        /**
         * Appends a helper-supplied label before each of left, top, width and height, then passes
         * the builder through a helper to produce the text.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 110)).append(left)
                .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 86)).append(top)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 52)).append(width)
                .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 246))
                .append(height)
            return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 214, builder)
        }
    }


    /**
     * 动画过度
     */
    fun interpolateBounds(
        view: View,
        from: Bounds,
        to: Bounds,
        t: Float
    ) {
        // Linear interpolation per field: with from.left 0, to.left 100 and t 0.25, x is 25. A
        // width going from 40 to 80 at t 0.5 gives 60.
        val x = from.left + (to.left - from.left) * t
        val y = from.top + (to.top - from.top) * t
        val width = from.width + (to.width - from.width) * t
        val height = from.height + (to.height - from.height) * t

        view.x = x
        view.y = y
        // The view must already have layout params, meaning it was added to a parent. Assigning
        // them back makes the view request a new layout, so the new size takes effect.
        val layoutParams = view.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        view.layoutParams = layoutParams
    }

    /**
     * 执行飞行动画
     *
     * @param viewGroup 动画容器
     * @param startView 动画的起始位置
     * @param endView 动画的结束位置
     */
    fun runFlyAnimation(
        viewGroup: ViewGroup?,
        startView: View?,
        endView: View?,
        size: Int,
        listener: AnimCallback
    ) {
        // A non-positive count only logs and returns; the callback is never called.
        if (size <= 0) {
            Log.w(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 24),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 239) + size)
            return
        }
        for (i in 0 until size) {
            // Copies after the first get a null callback, so the caller is notified for one copy
            // only.
            val startListener: AnimCallback? = if (i == 0) listener else null
            // Staggers the copies: i = 0 gives 0, and i = 2 gives 400.
            val duration = 200L * i

            // A missing view skips every iteration with a log line, so no copy is added and the
            // callback is not called.
            if (viewGroup == null || startView == null || endView == null) {
                Log.w(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 94),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 7) + viewGroup
                            + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 253) + startView
                            + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 105) + endView)
                continue
            }

            if (duration < 0) {
                Log.w(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 127),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 252) + duration)
                continue
            }

            val group = viewGroup
            val start = startView
            val end = endView
            val location1 = IntArray(2)
            val location2 = IntArray(2)
            val location3 = IntArray(2)


            // 获取以父视图为基准的坐标
            group.getLocationInWindow(location1)
            // Bounds use the views' current measured width and height, so both views need to be
            // laid out for a meaningful flight.
            start.getLocationInWindow(location2)
            end!!.getLocationInWindow(location3)
            // 以父视图为基准的相对位置
            val fromBounds = Bounds(
                location2[0] - location1[0],
                location2[1] - location1[1],
                start.width,
                start.height
            )
            // 以父视图为基准的相对位置
            val toBounds = Bounds(
                location3[0] - location1[0],
                location3[1] - location1[1],
                end.width,
                end.height
            )

            // 创建与 from View 大小和位置相同的临时 View
            val flyingView = ImageView(viewGroup.context)
            // Picks the image source in a fixed order: the DrawableProvider drawable, then the
            // ImageView drawable, then the view background.
            if (start is DrawableProvider){
                flyingView.setImageDrawable(start.getDrawable2())
            } else if (start is ImageView){
                flyingView.setImageDrawable(start.drawable)
            } else {
                flyingView.background = start.background
            }
            flyingView.x = fromBounds.left.toFloat()
            flyingView.y = fromBounds.top.toFloat()
            // The copy starts at the start view's exact position and size within the container.
            viewGroup.addView(flyingView, ViewGroup.LayoutParams(fromBounds.width, fromBounds.height))
            // The animation starts only if the start view's context resolves to an activity. That
            // activity is passed to FloatAnimation and to the observer.
            start.context.findActivity()?.let { activity ->
                FloatAnimation(activity, FlyAnimObserver(activity, startListener, flyingView, fromBounds,
                    toBounds, viewGroup, duration)).startWithInterpolator(duration, 800,
                    AccelerateDecelerateInterpolator(), 0f, 1f)
            }

        }
    }
}
