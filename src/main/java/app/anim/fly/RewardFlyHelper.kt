/*
 * Launches a staggered burst of coin icons that fly from one view to another inside a shared
 * container. For each coin it measures both views relative to the container and adds a new
 * ImageView at the start bounds. It then drives the coin with an 800 ms ValueAnimator running from
 * 0 to 1. PositionUpdateListener gets each frame with the two bounds, and FlyAnimatorListener
 * removes the coin when its animator ends.
 */
package app.anim.fly

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.anim.common.lottery.R
import app.util.text.codec.strings.StringDecoder

/**
 * 奖励飞行动画助手类
 * 
 * 基于 AnimHelper 封装，提供金币飞行动画的便捷调用
 */
object RewardFlyHelper {

    /**
     * Runs once, when RewardFlyHelper is first accessed, and the result is discarded.
     */
    init {
        // 类加载时调用一次解码
        support.StringDecoder.StringDecoder.decode(byteArrayOf(), 238)
    }
    
    /**
     * 开始金币飞行动画
     * 
     * @param fromContainer 起始容器
     * @param fromView 起始位置的视图
     * @param toView 目标视图
     * @param goldCount 金币数量（决定飞行的金币个数）
     * @param endCallback 回调（未使用）
     */
    fun fly(
        fromContainer: ViewGroup?,
        fromView: View?,
        toView: View?,
        goldCount: Int,
        endCallback: AnimHelper.AnimCallback?
    ) {
        // A zero or negative count only logs a warning and starts nothing.
        if (goldCount <= 0) {
            Log.w(support.StringDecoder.StringDecoder.decode(byteArrayOf(), 248), 
                support.StringDecoder.StringDecoder.decode(byteArrayOf(), 244) + goldCount)
            return
        }
        
        // 为每个金币创建独立的飞行动画
        for (i in 0 until goldCount) {
            // For goldCount 3 the coins start at 0, 200 and 400 ms, so with the 800 ms duration
            // the last one lands at 1200 ms.
            val delay = (i * 200L) // 每个金币依次延迟200ms启动
            val container = fromContainer
            val fromVwItem = fromView
            val toVwItem = toView

            // 参数校验，防止空指针
            if (container == null || fromVwItem == null || toVwItem == null) {
                // The arguments are the same on every pass, so a null container or view skips
                // every coin, logging once per coin.
                Log.w(StringDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 167) + container + StringDecoder.decode(byteArrayOf(), 237) + fromVwItem + support.StringDecoder.StringDecoder.decode(byteArrayOf(), 63) + toVwItem)
                continue
            }

            // 检查延迟时间有效性
            if (delay < 0) {
                Log.w(support.StringDecoder.StringDecoder.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 164) + delay)
                continue
            }

            // 获取各视图在窗口中的位置
            val containerLocation = IntArray(2)
            val fromLocation = IntArray(2)
            val toLocation = IntArray(2)
            // Positions and sizes are read at call time, so the views must already be laid out for
            // these values to mean anything.
            container.getLocationInWindow(containerLocation)
            fromVwItem.getLocationInWindow(fromLocation)
            toVwItem.getLocationInWindow(toLocation)

            // Subtracting the container's window position gives coordinates inside the container.
            // A container at (100, 300) and fromView at (150, 500) give left 50, top 200.
            val fromBounds = AnimHelper.Bounds(
                fromLocation[0] - containerLocation[0],
                fromLocation[1] - containerLocation[1],
                fromVwItem.width,
                fromVwItem.height
            )
            val toBounds = AnimHelper.Bounds(
                toLocation[0] - containerLocation[0],
                toLocation[1] - containerLocation[1],
                toVwItem.width,
                toVwItem.height
            )

            val goldImageView = ImageView(container.context)
            goldImageView.setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)
            goldImageView.x = fromBounds.left.toFloat()
            goldImageView.y = fromBounds.top.toFloat()

            // The coin takes the start view's size and offset, so it first covers fromView
            // exactly.
            container.addView(goldImageView, ViewGroup.LayoutParams(fromBounds.width, fromBounds.height))

            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.duration = 800
            valueAnimator.repeatCount = 0
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.addUpdateListener(
                PositionUpdateListener(
                    null,
                    goldImageView,
                    fromBounds,
                    toBounds
                )
            )
            valueAnimator.addListener(
                FlyAnimatorListener(
                    container,
                    goldImageView,
                    null,
                    valueAnimator,
                    null
                )
            )
            // Every coin is added right away, so delayed coins wait stacked at the start position
            // until their turn.
            valueAnimator.startDelay = delay
            valueAnimator.start()
        }
    }
}
