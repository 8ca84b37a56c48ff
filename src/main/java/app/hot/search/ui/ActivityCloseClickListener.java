/*
 * Click handler that submits the hot-input activity's text and closes the activity only when
 * submitInput reports success.
 */
package app.hot.search.ui;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class ActivityCloseClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public ActivityCloseClickListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A false result from submitInput keeps the activity open.
        if (activity.submitInput()) {
            activity.finish();
        }
    }
}
