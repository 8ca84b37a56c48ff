package app.background.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 屏蔽返回键
 */
class CloseClickListener : DialogInterface.OnKeyListener {
    /**
     * 返回按钮屏蔽
     * @param dialog DialogInterface
     * @param keyCode int
     * @param event KeyEvent
     * @return boolean
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
