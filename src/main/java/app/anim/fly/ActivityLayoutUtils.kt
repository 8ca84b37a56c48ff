/*
 * Places a looping or one-shot Lottie animation inside a container so that it sits over a target
 * view, and returns the new view so the caller can remove it later. Both views' window coordinates
 * are subtracted to get the target's position in the container's space. The asset folder,
 * animation name and repeat flag are read from the instance on every call, so changing them
 * affects only overlays added afterwards.
 */
package app.anim.fly

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/**
 * 布局工具类，用于添加 Lottie 覆盖到目标视图上。
 */
class ActivityLayoutUtils(
    // 动画相关的资产文件夹和动画名称
    var imageAssetsFolder: String = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 224),
    var animationName: String = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 35),
    var repeat: Boolean = true
) {

    /**
     * 添加 Lottie 动画覆盖到指定视图上。
     *
     * @param viewGroup 需要覆盖的视图组
     * @param to 动画结束时覆盖的视图
     * @param offsetX 水平偏移量
     * @param offsetY 垂直偏移量
     * @param size 动画视图的大小（以 dp 为单位，默认为 60dp）
     * @return 添加的 LottieAnimationView
     */
    fun addLottieOverlay(
        viewGroup: ViewGroup,
        to: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        size: Float = 60f
    ): View {
        // 获取父视图和结束视图的位置
        val location1 = IntArray(2)
        val location2 = IntArray(2)
        // Window coordinates are read for both views so that their difference gives the target's
        // offset inside the container.
        viewGroup.getLocationInWindow(location1)
        to.getLocationInWindow(location2)

        // 创建动画视图
        val animationView = LottieAnimationView(viewGroup.context).apply {
            imageAssetsFolder = this@ActivityLayoutUtils.imageAssetsFolder
            setAnimation(this@ActivityLayoutUtils.animationName)
            // When repeat is false, repeatCount keeps the view's default.
            if (repeat) repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }

        // The same dp size gives both sides, so the overlay is always square.
        val width = DimensionUtils.dpToPx(size).toInt()
        val height = DimensionUtils.dpToPx(size).toInt()

        // 设置动画视图的位置
        animationView.x = (location2[0] - location1[0] + to.width / 2 + offsetX).toFloat()
        // The x places the overlay's left edge at the target's horizontal centre, while the y
        // centres it vertically. For example, with the container at y 0, a target at y 100 with
        // height 40, and an overlay of 150 px, the y is 100 + (40 - 150) / 2 = 45 before offsetY.
        animationView.y = (location2[1] - location1[1] + (to.height - height) / 2 + offsetY).toFloat()

        // 添加到父视图
        viewGroup.addView(animationView, ViewGroup.LayoutParams(width, height))
        return animationView
    }
}
