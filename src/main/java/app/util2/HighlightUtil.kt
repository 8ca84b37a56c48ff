/*
 * Builds a SpannableString of the whole text in which each matched keyword gets an absolute size
 * span measured in dp; setBold adds a bold span only when its flag is true, and highlight passes
 * false.
 */
package app.util2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

object HighlightUtil {

    /**
     * Sizes the first occurrence of each keyword; stops at the first keyword that is not found.
     */
    fun highlight(total: String, highKeywords: Array<out String?>, size: Int): SpannableString {
        val string = SpannableString(total)
        // A size of zero or less returns the text with no spans.
        if (size > 0) {
            for (i in highKeywords.indices) {
                // Null keywords are skipped without ending the loop.
                val highStr = highKeywords[i] ?: continue
                val start = total.indexOf(highStr)
                if (start < 0) return string
                // Only the first match is sized: for total "Pay 10 now" and keyword "10", the span
                // runs from 4 to 6.
                val end = start + highStr.length
                string.setSpan(
                    AbsoluteSizeSpan(size, true),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setBold(string, false, start, start + highStr.length)
            }
        }
        return string
    }

    fun setBold(spannable: SpannableString,  bold: Boolean, start: Int, end: Int) {

        if (bold) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
