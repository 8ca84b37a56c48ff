/*
 * One-shot layout listener that copies the content view's laid-out size into the popup. If the
 * popup is showing after showAsDropDown, it recomputes offsets from the stored anchor and
 * gravities and updates the window.
 */
package app.ui.callbacks.widget.popup;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public class LayoutPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BasePopup popup;

    public LayoutPositionListener(BasePopup basePopup) {
        this.popup = basePopup;
    }

    @Override
    public void onGlobalLayout() {

        // Removed first, so it runs once per registration.
        popup.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

        /* Remember our sizes in case of changes */
        popup.width = popup.getContentView().getWidth();
        // These sizes replace the estimates from build and feed later offset calculations.
        popup.height = popup.getContentView().getHeight();
        Objects.requireNonNull(popup);
        popup.waitForLayout = false;
        /* Now update the popups position. */
        if (popup.isShowing() && popup.hasBeenShown) {
            int x = popup.width;
            int y = popup.height;
            View v = popup.anchorView;
            int g = popup.verticalGravity;
            int h = popup.horizontalGravity;
            int xoff = popup.xOffset;
            int yoff = popup.yOffset;
            if (popup.popupWindow != null) {
                xoff = popup.calculateXOffset(v, h, x, xoff);
                yoff = popup.calculateYOffset(v, g, y, yoff);
                // update moves and resizes the window in one call.
                popup.popupWindow.update(v, xoff, yoff, x, y);
            }
        }

    }
}
