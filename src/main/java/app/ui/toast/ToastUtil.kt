/*
 * Shows short toasts centred on screen, built from a custom TextView layout. postToast sends the
 * work through a lazily created Handler, so showToast runs on the main thread.
 */
package app.ui.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.ui.R
import app.storage.util.AppHolder

object ToastUtil {
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    fun postToast(message:CharSequence) {
        mainHandler.post {
            showToast(message)
        }
    }

    fun showToast(message:CharSequence?) {
        // A null message shows nothing at all rather than an empty toast.
        if (message == null)return
        val toast= Toast(AppHolder.getContext())
        // The layout is inflated with a null parent, so its root must be a TextView or this cast
        // throws.
        val tv : TextView = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.base_black_toast, null) as TextView
        tv.text = message
        toast.view = tv
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER,0, 0)
        toast.show()
    }

}
