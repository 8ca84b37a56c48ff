/*
 * Fills three labels on the fragment from an observed ValuePair: the question number from
 * checkpoint.minor, the remaining times from counters, and the remaining chances. Each label is
 * decoded text with a number in it, built into a SpannableString. The number's first occurrence in
 * that text gets a color span and a style span.
 */
package app.phrase.award

import android.graphics.Color
import android.text.SpannableString
import app.StringDecoder
import app.dispatch.ValueObserver
import app.index.detail.CameraThread as ValuePair
import app.text.ByteTextSource.TextBuilderUtil
import app.text.codec.TextDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseCountObserver(
    val fragment: PhraseFragment
) : ValueObserver {

    override fun onChanged(value: Any?) {
        val value: ValuePair = value as ValuePair
        val note = value.checkpoint.minor
        // The number's text is both appended to the label and used as the only key to highlight.
        note.toString().let {
            fragment.requireBinding().questionText.let { textView ->
                val text = TextBuilderUtil.newBuilder(byteArrayOf(), 205, textView)
                    .append(StringDecoder.decode(byteArrayOf(), 81)).append(it).append('题').toString()
                val keys = arrayOf<String?>(it)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and the check below skips spans only when the parsed value is 0.
                val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 230))
                val spannable = SpannableString(text)
                // highlight each key in the text with the color and bold style
                if (color != 0) {
                    for (key in keys) {
                        if (key != null) {
                            // indexOf returns the first match, so if the same digits appear
                            // earlier in the label, the spans land there instead of on the
                            // appended number.
                            val start = text.indexOf(key)
                            if (start < 0) {
                                // With a single key, break works the same as skipping it: no spans
                                // are set and the plain text is still shown.
                                break
                            }
                            TextBuilderUtil.setColorSpan(color, spannable, start, key.length + start, 33)
                            TextBuilderUtil.setStyleSpan(1, spannable, start, key.length + start, 33)
                        }
                    }
                }
                textView.text = spannable
            }
        }

        value.counters.let {

            // Floored at zero, so capacity 10 and level 3 give 7, while level 12 gives 0 rather
            // than -2.
            val diff = if (it.capacity > it.level) {
                it.capacity - it.level
            } else {
                0
            }
            diff.toString().let {
                fragment.requireBinding().timesText.let { textView ->
                    val text = TextBuilderUtil.newBuilder(byteArrayOf(), 65, textView)
                        .append(StringDecoder.decode(byteArrayOf(), 172)).append(it).append('次').toString()
                    val keys = arrayOf<String?>(it)
                    val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 19))
                    val spannable = SpannableString(text)
                    if (color != 0) {
                        for (key in keys) {
                            if (key != null) {
                                val start = text.indexOf(key)
                                if (start < 0) {
                                    break
                                }
                                TextBuilderUtil.setColorSpan(color, spannable, start, key.length + start, 33)
                                TextBuilderUtil.setStyleSpan(1, spannable, start, key.length + start, 33)
                            }
                        }
                    }
                    textView.text = spannable
                }
            }

            // With extra 2, chance is 3 and the label shows "3". With extra 7, chance is -2. That
            // -2 is stored on the fragment as is, while the label shows the fixed decoded text
            // instead.
            val chance = 5 - it.extra
            fragment.remainingCount = chance
            if (chance <= 0) {
                fragment.requireBinding().remainingText.text = StringDecoder.decode(byteArrayOf(), 182)
            } else {
                chance.toString().let {
                    fragment.requireBinding().remainingText.let { textView ->
                        val builder = StringBuilder()
                        // The remaining label is built in two steps: the number is appended to the
                        // builder with appendDecoded, then buildDecoded produces the final string
                        // that is searched for the key.
                        TextBuilderUtil.appendDecoded(byteArrayOf(), 64, builder, it)
                        val text = TextBuilderUtil.buildDecoded(byteArrayOf(), 23, builder)
                        val keys = arrayOf<String?>(it)
                        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 104))
                        val spannable = SpannableString(text)
                        if (color != 0) {
                            for (key in keys) {
                                if (key != null) {
                                    val start = text.indexOf(key)
                                    if (start < 0) {
                                        break
                                    }
                                    TextBuilderUtil.setColorSpan(color, spannable, start, key.length + start, 33)
                                    TextBuilderUtil.setStyleSpan(1, spannable, start, key.length + start, 33)
                                }
                            }
                        }
                        textView.text = spannable
                    }
                }
            }
        }

    }
}
