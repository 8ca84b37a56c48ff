package viewkit.text

import android.widget.TextView

/** Text view styling helpers. */
object TextStyles {

    @JvmStatic
    fun applyColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }
}
