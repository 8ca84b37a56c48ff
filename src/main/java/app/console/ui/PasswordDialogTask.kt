/*
 * A Runnable that does nothing until its eighth run, then shows either a password-style input
 * dialog or an AdDialogFragment. A boolean flag in the default MMKV store decides which. The
 * dialog is built once and reshown when hidden. The storage and flagKey fields are internal, so
 * the rest of the module can read and set them.
 */
package app.console.ui

import android.app.Dialog
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.text.codec.TextDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import lib.strings.StringDecoder

class PasswordDialogTask(private val activity: FragmentActivity) : Runnable {

    internal val storage: MMKV = MMKV.defaultMMKV()
    /**
     * Counts calls to run and is never reset. Runs 1 to 7 return early, and every run from the
     * eighth on proceeds.
     */
    private var runCount = 0
    private val threshold = 8
    private var dialog: Dialog? = null

    internal val flagKey = TextDecoder.decode(byteArrayOf(), 117)

    // 显示 Fragment 并订阅其结果
    internal fun showFragment() {
        val fragmentManager = activity.supportFragmentManager
        val adDialogFragment = AdDialogFragment()
        // The result is subscribed to with an empty handler, so its outcome is ignored here.
        adDialogFragment.showForResult(fragmentManager, TextDecoder.decode(byteArrayOf(), 14))
            .subscribeBy { }
    }

    override fun run() {
        runCount++
        if (runCount < threshold) return
        if (activity.isDestroyed) return

        // 根据标记选择显示输入框弹窗或 Fragment
        if (!storage.decodeBool(flagKey)) {
            // The dialog is kept in the field, so later runs reshow the same one instead of
            // stacking new dialogs.
            if (dialog == null) {
                val editText = EditText(activity).apply {
                    hint = StringDecoder.decode(byteArrayOf(), 3)
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // Caps the entered text at 20 characters.
                    filters = arrayOf(InputFilter.LengthFilter(20))
                }

                dialog = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                    .setTitle(TextDecoder.decode(byteArrayOf(), 121))
                    .setView(editText)
                    .setPositiveButton(StringDecoder.decode(byteArrayOf(), 68), NoteSaveClickListener(this, editText))
                    .create()
                dialog!!.show()
            } else {
                if (!dialog!!.isShowing) dialog!!.show()
            }
        } else {
            // 调用公共方法显示 Fragment
            showFragment()
        }
    }
}
