package app.common.ui.span

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * 富文本辅助：给一段文字设置颜色或字体样式。
 */
object TextBuilderUtil {
    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }
}
