/*
 * Centred loading dialog whose window wraps its content and whose layout carries an optional
 * message line. The message can be set before or after onCreate. Before it, the setter only stores
 * the value because messageView is still null, and onCreate replays it once the view exists.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import lib.base.res.R

class LoadingDialog(context: Context) :
    Dialog(context, R.style.BaseLoadingDialog) {
    var message: String? = null
        set(message) {
            // A null or empty message hides the text view instead of showing a blank line.
            field = message
            messageView?.let {
                if (!TextUtils.isEmpty(message)) {
                    it.text = message
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }

        }

    private var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (null != window) {
            val wm = window.attributes
            if (null != wm) {
                wm.height = ViewGroup.LayoutParams.WRAP_CONTENT
                wm.width = ViewGroup.LayoutParams.WRAP_CONTENT
                wm.gravity = Gravity.CENTER
            }
        }
        val view =
            View.inflate(context, R.layout.base_progress_loading, null)
        messageView = view.findViewById(R.id.loading_text_tv)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        setContentView(view, layoutParams)
        // Reassigning the property runs its setter, pushing a message set before creation into the
        // new view.
        message = message
    }
}
