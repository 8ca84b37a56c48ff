/*
 * Runnable that focuses the hot-input activity's search field and opens the soft keyboard. It gets
 * the input method manager from the application context, makes the field focusable, requests
 * focus, and then both calls showSoftInput with a result receiver and forces the keyboard with
 * toggleSoftInput.
 */
package app.hot.search.ui;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.news.data.impl.databinding.HotInputBinding;
import app.security.strings.TextDecoder;
import app.storage.util.AppHolder;
import app.storage.util.KeyboardToggleReceiver;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class ShowKeyboardTask implements Runnable {
    public final HotInputActivity activity;

    public ShowKeyboardTask(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HotInputActivity activity = this.activity;
        View edit = ((HotInputBinding) activity.getBinding()).searchInput;
        // The service name comes from a decoded string, and the cast below throws if the service
        // is not an InputMethodManager.
        Object systemService = AppHolder.INSTANCE.getContext()
                .getSystemService(TextDecoder.decode(new byte[]{}, 90));
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        // The field must hold focus before showSoftInput, which acts only on the focused view.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        // new Handler() binds to the current thread's looper, so run must execute on a looper
        // thread such as the main thread.
        Handler handler = new Handler();
        inputMethodManager.showSoftInput(edit, 0, new KeyboardToggleReceiver(handler));
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
