/*
 * Observer that puts each emitted value into the toolbar title. A null value clears the title, and
 * a non-String value fails the cast.
 */
package app.changebg.edit.handler

import android.widget.TextView
import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity

class TextObserver<T>(private val activity: BackgroundEditActivity)  : Observer<Any?> {
    override fun onChanged(text: Any?) {
        val textView: TextView = activity.binding.toolbar.titleView
        textView.text = text as String?
    }
}
