/*
 * Retry button handler that reloads the hot-news data through the fragment's reloadData.
 */
package app.hot.search.ui;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final HotNewsFragment fragment;

    public RetryClickListener(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.reloadData();
    }
}
