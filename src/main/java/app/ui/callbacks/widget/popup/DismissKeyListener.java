/*
 * Back-key handler that BasePopup.build installs when outsideTouchable is false. The back key
 * dismisses the popup window and is consumed; other keys return false.
 */
package app.ui.callbacks.widget.popup;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键关闭弹窗的监听类
 */
public class DismissKeyListener implements View.OnKeyListener {

    public final BasePopup popup;

    public DismissKeyListener(BasePopup basePopup) {
        this.popup = basePopup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {//实现监听

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popup.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
