/*
 * Shows a centered, wrap-content loading dialog with an optional text line that is hidden when
 * there is no message. setMessage can be called before or after the dialog is created because it
 * always stores the text in message. onCreate inflates the layout, finds messageView and then
 * replays the stored text through setMessage.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.R

/**
 * 加载中的 Dialog
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.BaseLoadingDialog) {

    @JvmField
    var messageView: TextView? = null

    @JvmField
    var message: String? = null

    /**
     * Before onCreate, messageView is null, so only the field is stored. A null or empty message
     * hides the text view with GONE instead of showing blank text.
     */
    fun setMessage(message: String?) {
        this.message = message
        messageView?.let {
            val visibility: Int
            if (!TextUtils.isEmpty(message)) {
                visibility = View.VISIBLE
                it.text = message
            } else {
                visibility = View.GONE
            }
            it.visibility = visibility
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.attributes?.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.CENTER
            }
        }
        val dialogView = View.inflate(context, R.layout.base_progress_loading, null)
        messageView = dialogView.findViewById(R.id.loading_text_tv)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        setContentView(dialogView, layoutParams)
        setMessage(message)
    }
}
