/*
 * Save button handler that stores the search field text as the hot widget's keyword, asks the
 * widget updater to refresh, and closes the activity.
 */
package app.hot.search.ui;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.news.data.impl.databinding.HotInputBinding;
import app.news.widget.HotWidgetUpdater;

public final class WidgetSaveClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public WidgetSaveClickListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The text is stored as typed, including an empty string, with no trimming or validation.
        String input = ((HotInputBinding) activity.getBinding()).searchInput.getText().toString();
        // The keyword is set before update so that the refresh sees the new value.
        HotWidgetProvider.Companion.setKeyword(input);
        HotWidgetUpdater.INSTANCE.update();
        // 关闭activity
        activity.finish();
    }
}
