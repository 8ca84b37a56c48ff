/*
 * Frame layout that, once given a positive content size and mode 4, shrinks or grows its first
 * child to fit the available width. onMeasure computes the scale and sets its own height to the
 * scaled content height. onLayout then applies that scale and lays the child out at full content
 * size, centered on the view. If the mode or size is not set, both methods behave like a plain
 * FrameLayout.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ScaledChildLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var contentWidth = 0
    var contentHeight = 0
    var displayMode = 0
    var scale = 1.0f
    
    companion object {
        // Layout mode constants
        const val MODE_SCALED = 4
    }
    
    /**
     * Check if scaled mode is ready
     */
    fun isScaleReady(): Boolean {
        return displayMode == MODE_SCALED && contentWidth > 0 && contentHeight > 0
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!isScaleReady()) {
            super.onLayout(changed, l, t, r, b)
            return
        }

        // The scale used below comes from the last onMeasure call.
        val child = getChildAt(0) ?: return

        val viewWidth = r - l
        val viewHeight = b - t

        // 可用区域（扣除 padding）
        val availableWidth = viewWidth - paddingStart - paddingEnd
        val availableHeight = viewHeight - paddingTop - paddingBottom

        // Calculate centered margins - symmetric on left and right
        val leftMargin = (contentWidth - availableWidth) / 2
        val rightMargin = (contentWidth - availableWidth) / 2
        val topMargin = (contentHeight - availableHeight) / 2
        val bottomMargin = (contentHeight - availableHeight) / 2

        // 计算子视图布局位置
        val childLeft = paddingStart + (-leftMargin)
        val childRight = viewWidth + rightMargin - paddingEnd
        val childTop = paddingTop + (-topMargin)
        val childBottom = viewHeight + bottomMargin - paddingBottom

        // 应用Scaled
        child.scaleX = scale
        child.scaleY = scale

        // 执行布局
        child.layout(childLeft, childTop, childRight, childBottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isScaleReady()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // With no child, measurement falls back to FrameLayout.
        val child = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 计算测量尺寸
        val measuredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Calculate scale based on available width
        val availableWidth = measuredWidth - paddingStart - paddingEnd
        // Example: 360 available pixels over a content width of 1080 give a scale of about 0.333,
        // so a content height of 1920 measures as 640. The height spec is ignored here.
        scale = availableWidth.toFloat() / contentWidth

        // Calculate final display dimensions after scaling
        val scaledContentHeight = (contentHeight * scale).toInt()
        
        // 设置测量结果
        setMeasuredDimension(measuredWidth, paddingTop + scaledContentHeight + paddingBottom)
        
        // 测量子视图 - 使用原始尺寸（不含Scaled）
        child.measure(
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
    }
}
