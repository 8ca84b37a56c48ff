/*
 * TextView that hands text autosizing to TextSizeHelper. The helper is attached only while the
 * view is in a window, and the text turns bold while the view is selected.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import oooooOo.widget.text.autosize.TextSizeHelper

/**
 * 可自适应缩放的 TextView
 *
 */
class AdaptiveTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val delegate = TextSizeHelper(this, context, attrs, defStyleAttr)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Skipped in layout preview edit mode, so the helper does not run in the design tool.
        if (!isInEditMode) {
            delegate.attach()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode) {
            delegate.detach()
        }
    }

    fun setBaseTextSize(textSize: Float) {
        delegate.setBaseTextSize(textSize)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The two-argument setTypeface can fake bold on a face that has no bold style. Unselecting
        // rebuilds the typeface with NORMAL style, because passing NORMAL to the two-argument form
        // would keep an inherited bold.
        if (selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        }
    }
}
