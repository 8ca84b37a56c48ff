/*
 * Builds text that is coloured over its whole length.
 */
package app.gallery.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class SpanUtils {
    fun colorText(text: String, color: Int): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(text)
            // With EXCLUSIVE_INCLUSIVE, text appended at the end later also takes the colour, but
            // text inserted at the start does not.
            setSpan(
                ForegroundColorSpan(color),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
}
