/*
 * Pull-to-refresh listener that sends each swipe refresh to the fragment's reloadData, the same
 * path the retry button uses.
 */
package app.hot.search.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HotNewsFragment fragment;

    public PullRefreshListener(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.reloadData();
    }
}
