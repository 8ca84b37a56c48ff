/*
 * Reacts to a changed Boolean value by acting on the fragment's content label, or hides the whole
 * content root while the label is visible.
 */
package app.junk.scenes

import android.view.View
import app.dispatch.ValueObserver

class VisibilityObserver<T>(@JvmField val viewHolder: JunkCleanFragment) : ValueObserver {
    override fun onChanged(value: Any?) {
        // The value is cast to Boolean?, so any other type throws.
        if (o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOOo0Oo0(byteArrayOf(), 123, value as Boolean?)) {
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0Ooo(byteArrayOf(), 146, viewHolder.binding.content.label, 0)
        } else if (viewHolder.binding.content.label.visibility == View.VISIBLE) {
            viewHolder.binding.content.root.visibility = View.INVISIBLE
        }
    }
}
