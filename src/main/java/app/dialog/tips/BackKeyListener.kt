/*
 * Consumes every KEYCODE_BACK event whatever its action; for any other key onKey returns false and
 * default handling goes on.
 */
package app.dialog.tips

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 防止用户点击返回键将弹窗关闭
 */
class BackKeyListener : DialogInterface.OnKeyListener{
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK
}
