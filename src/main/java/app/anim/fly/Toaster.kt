/*
 * Builds and shows a custom info toast on the app-wide context: it inflates toast_layout, gives it
 * a tinted nine-patch frame, an info icon and the message styled from settings in o0o0O0oo, then
 * shows it.
 */
package app.anim.fly

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.framework.AppComponentHolder
import oOOoO0Oo.o00Oo.o00Oo.R
import oOOoO0Oo.o00Oo.o00Oo.o0o0O0oo

object Toaster {
    fun showToast(message: String, anchorView: View? = null, flag: Boolean = true, duration: Int = Toast.LENGTH_SHORT) {
        with(AppComponentHolder.baseAppComponent.context) {
            val tf= o0o0O0oo.o00Oo
            var i = ContextCompat.getDrawable(this, R.drawable.ic_info_outline_white_24dp)
            val infoColor = ContextCompat.getColor(this, R.color.infoColor)
            val defaultTextColor = ContextCompat.getColor(this, R.color.defaultTextColor)
            var s = Toast.makeText(this, "", Toast.LENGTH_SHORT)
            val layout = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.toast_layout, null)
            val i2: ImageView = layout.requireViewById(R.id.toast_icon)
            val t: TextView = layout.requireViewById(R.id.toast_text)
            (ContextCompat.getDrawable(this, R.drawable.toast_frame) as NinePatchDrawable)
                .apply {
                    // SRC_IN keeps the frame's alpha shape but replaces its colours with
                    // infoColor.
                    setColorFilter(infoColor, PorterDuff.Mode.SRC_IN)
                    layout.background = this
                }
            // A missing icon drawable stops the method with an exception before anything is shown.
            if (i == null) {
                throw IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true")
            }
            // The icon is tinted to the text colour only when this flag is set.
            if (o0o0O0oo.oO0Ooo) {
                i.setColorFilter(defaultTextColor, PorterDuff.Mode.SRC_IN)
            }
            i2.background = i

            with(t){
                this.text = message
                setTextColor(defaultTextColor)
                typeface = o0o0O0oo.oOoOoOo
                setTextSize(TypedValue.COMPLEX_UNIT_SP, o0o0O0oo.o0Ooo000.toFloat())
            }

            // The inflated layout replaces the view that makeText created, so the empty string
            // passed there never appears.
            s.view = layout

            // When this flag is false, the stored toast is cancelled and this one takes its place,
            // so at most one tracked toast is on screen; when it is true, toasts are left
            // untracked.
            if (!o0o0O0oo.o0o0O0oo) {
                o0o0O0oo.o0o00?.cancel()
                o0o0O0oo.o0o00 = s
            }

            s.show()
        }
    }

}
