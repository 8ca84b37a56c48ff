/*
 * Renders update events into the red packet dialog's amountText as the event name followed by the
 * character 元, with the name shown larger and in colour.
 */
package app.dialog.listener

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import lottery.animation.lifecycle.AnimationEvent

class RedPacketTextObserver<T>(private val owner: RedPacketDataHandler) : Observer<T> {
    override fun onChanged(value: T) {
        (value as AnimationEvent).let {
            // Events for which isUpdate() is false leave the text unchanged.
            if (it.isUpdate()) {
                val view = owner.dialog.binding.amountText
                // A null name gives "null元", and styling is then skipped because highlight is
                // null.
                val text = "${it.name}\u5143"
                val highlight = it.name
                val color = Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 156))
                val spannable = SpannableString(text)
                if (highlight != null && color != 0) {
                    // The text starts with the name, so start is 0; for example, "8.88" gives
                    // start 0 and end 4, which styles only the digits.
                    val start = text.indexOf(highlight)
                    if (start >= 0) {
                        val end = highlight.length + start
                        // The size is 53 dp because the flag is true; 33 is
                        // SPAN_EXCLUSIVE_EXCLUSIVE.
                        spannable.setSpan(AbsoluteSizeSpan(53, true), start, end, 33)
                        spannable.setSpan(ForegroundColorSpan(color), start, end, 33)
                    }
                }
                view.text = spannable
            }
        }
    }
}
