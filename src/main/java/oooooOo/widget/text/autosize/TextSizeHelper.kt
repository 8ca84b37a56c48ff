package oooooOo.widget.text.autosize

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/** Keeps a text view's base text size; the view attaches and detaches it with its window. */
class TextSizeHelper(
    private val view: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    private var baseTextSize: Float = view.textSize
    private var attached = false

    fun attach() {
        attached = true
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize)
    }

    fun detach() {
        attached = false
    }

    fun setBaseTextSize(textSize: Float) {
        baseTextSize = textSize
        if (attached) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize)
        }
    }
}
