/*
 * Touch interceptor for popups that are not outside-touchable; returning true keeps the event from
 * the window's own handling.
 */
package app.ui.callbacks.widget.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸监听类
 */
public class TouchInterceptor implements View.OnTouchListener {

    public final BasePopup popup;

    public TouchInterceptor(BasePopup basePopup) {
        this.popup = basePopup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // A press at or beyond the stored size counts as outside: with width 300, x 300 is
        // consumed and x 299 is not.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= popup.width || y < 0
                || y >= popup.height)) {
            return true;
        } else {
            return event.getAction() == MotionEvent.ACTION_OUTSIDE;
        }
    }
}
