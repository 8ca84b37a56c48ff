/*
 * Shows a description text in a dialog-styled activity, opened through the "/rp/androidData"
 * route, which closes when its root layout is tapped. onCreate sets the window background,
 * inflates the layout and wires the tap-to-close listener. It then builds the text and styles the
 * first occurrence of a highlight string inside it.
 */
package app.androiddata

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.ui.R

@Route(path = "/rp/androidData")
class AndroidDataActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(getDrawable(R.drawable.shape_android_data_activity))
        setContentView(R.layout.dialog_android_data_activity)

        findViewById<RelativeLayout>(R.id.root_layout)!!.setOnClickListener {
            finish()
        }

        val descTextView = findViewById<TextView>(R.id.desc)!!
        val content = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 109)
        val highlight = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 219)
        // Color.parseColor throws IllegalArgumentException if the string is not a colour format it
        // recognises.
        val highlightColor = Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197))
        val spannable = SpannableString(content)
        // A parsed value of 0, which is fully transparent black such as "#00000000", leaves the
        // whole text unstyled.
        if (highlightColor != 0) {
            // Enlarge, colour and bold the highlighted part of the text
            val start = content.indexOf(highlight)
            // indexOf returns -1 when the highlight is absent, so the text is then shown plain.
            if (start >= 0) {
                // Example: for the content "abcXYZ" and the highlight "XYZ", start is 3 and end is
                // 6.
                val end = highlight.length + start
                // The 22 is read as dip because of true, and 33 is
                // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                spannable.setSpan(AbsoluteSizeSpan(22, true), start, end, 33)
                spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, 33)
                // Style 1 is Typeface.BOLD.
                spannable.setSpan(StyleSpan(1), start, end, 33)
            }
        }
        descTextView.text = spannable
    }

}
