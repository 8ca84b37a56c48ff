/*
 * Returns true for back-key events, both press and release, which consumes them; every other key
 * returns false.
 */
package app.dialog.tips

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 防止返回键关闭Dialog的弹窗
 */
class BackKeyDismissListener : DialogInterface.OnKeyListener{
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK
}
