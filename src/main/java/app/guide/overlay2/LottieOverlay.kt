/*
 * Places a Lottie guide animation inside a container at the position of a target view, and can
 * later take it out again. showOver reads both views in window coordinates so that the target can
 * be located within the container, converts the dp size to pixels, and adds the animation view.
 * removeFromParent detaches the view that showOver returned.
 */
package app.guide.overlay2

import android.view.View
import android.view.ViewGroup
import app.framework.AppComponentHolder
import app.util.display.metrics.TextBuilderUtil
import app.util.text.codec.impl.TextDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import core.strings.StringDecoder

/**
 * 固定在指定控件上方(中心点)的引导示意动画.
 */
class LottieOverlay(
    /**
     * lottie动画文件图层的资源路径.
     */
    var imageFolder: String = StringDecoder.decode(byteArrayOf(), 255),
    /**
     * lottie动画文件.
     */
    var animationAsset: String = TextDecoder.decode(byteArrayOf(), 236),
    /**
     * 显示是否循环.
     */
    var loop: Boolean = true,
) {

    /**
     * 将 [view] 对象从父容器中移除。
     *
     * 此函数检查 [view] 是否被添加到父容器中，如果是，则将其移除。
     * 如果 [view] 未被添加到任何父容器，或者父容器不是 [ViewGroup] 类型，则不执行任何操作。
     *
     * @param view 要移除的 [View] 对象。
     */
    fun removeFromParent(view: View?) {
        // 检查 view 是否为 null
        if (view != null) {
            // 获取 view 的父容器
            val parent = view.parent
            // 检查父容器是否存在且是 ViewGroup 类型，如果是，则将 view 从该容器中移除
            if (parent != null && parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    /**
     * 显示一个覆盖层视图，该视图通常用于展示额外的动画或信息。
     *
     * @param container 容器视图组，用于包含覆盖层视图。
     * @param over 覆盖层视图所依附的视图。
     * @param pOffset 水平偏移量，决定覆盖层视图相对于依附视图的水平位置。
     * @param hOffset 垂直偏移量，决定覆盖层视图相对于依附视图的垂直位置。
     * @param sizeDp 覆盖层视图的尺寸（以dp为单位）。
     * @return 返回创建的覆盖层视图。
     */
    fun showOver(
        container: ViewGroup,
        over: View,
        pOffset: Int,
        hOffset: Int,
        sizeDp: Float
    ): View {
        // 初始化容器和依附视图的位置数组
        val outLocation = IntArray(2)
        val overLocation = IntArray(2)

        // 获取容器和依附视图在窗口中的位置
        container.getLocationInWindow(outLocation)
        // Both positions are window coordinates, so subtracting the container's position from the
        // target's gives the target's offset inside the container; for example, a target at x 300
        // in a container at x 100 sits at 200.
        over.getLocationInWindow(overLocation)

        // 创建覆盖层视图
        val view = LottieAnimationView(container.context)
        view.imageAssetsFolder = imageFolder
        view.setAnimation(animationAsset)
        if (loop) {
            // Without this setting, the animation plays a single time.
            view.repeatCount = LottieDrawable.INFINITE
        }
        view.playAnimation()

        // 计算覆盖层视图的长宽，并将其位置设置为依附视图的中心点
        val xWidth: Int =
            (TextBuilderUtil.decodeMetrics(
                byteArrayOf(),
                201,
                AppComponentHolder.baseAppComponent.application
                    .getResources()
            ).density * sizeDp + 0.5f).toInt()
        // Width and height use the same formula: dp times density, plus 0.5, then truncated, which
        // rounds to the nearest pixel. For example, 48 dp at density 2.75 gives 132 plus 0.5, so
        // 132.
        val xHeight: Int =
            (TextBuilderUtil.decodeMetrics(
                byteArrayOf(),
                201,
                AppComponentHolder.baseAppComponent.application
                    .getResources()
            ).density * sizeDp + 0.5f).toInt()
        // The overlay's left edge is placed at the target's horizontal center plus pOffset, while
        // the vertical position centers the overlay's height on the target before hOffset is
        // added.
        view.x = ((overLocation[0] - outLocation[0]) + (over.getWidth() / 2) + pOffset).toFloat()
        view.y =
            ((overLocation[1] - outLocation[1]) + ((over.height - xHeight) / 2) + hOffset).toFloat()

        // 将覆盖层视图添加到容器中
        container.addView(view, ViewGroup.LayoutParams(xWidth, xHeight))
        return view;
    }
}
