package app.notify.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The clean button at the foot of the held-notification list; [reset] takes it back to its first, idle state. */
class NotifyBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun reset() {
        isEnabled = false
    }
}
