/*
 * Editor action handler for the search field. The search key submits the input and closes the
 * activity when submission succeeds.
 */
package app.hot.search.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class SearchDoneListener implements TextView.OnEditorActionListener {
    public final HotInputActivity activity;

    public SearchDoneListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (activity.submitInput()) {
                activity.finish();
            }
            // The search action returns true even when submitInput fails, so it counts as handled.
            // Other actions return false and get default handling.
            result = true;
        }
        return result;
    }
}
