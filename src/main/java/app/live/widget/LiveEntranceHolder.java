/*
 * Handle for a created entrance view that exposes the view, show/hide and its label text.
 */
package app.live.widget;

import android.view.View;

public interface LiveEntranceHolder {
    View getView();

    void hide();

    void show();

    void setLabel(String text);
}
