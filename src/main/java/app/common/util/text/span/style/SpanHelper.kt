package app.common.util.text.span.style

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanHelper {

    /** 给文本中每个关键字的首次出现着色。 */
    fun highlight(text: String, keys: Array<out String?>, color: Int): SpannableString {
        val spannable = SpannableString(text)
        for (key in keys) {
            if (key.isNullOrEmpty()) continue
            val start = text.indexOf(key)
            if (start < 0) continue
            spannable.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
