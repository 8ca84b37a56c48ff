/*
 * Loading-state cancel callback that asks the fragment's view model to load hot news again,
 * passing false.
 */
package app.hot.search.ui;

import app.dispatch.loading.CancelCallback;

/**
 * loading状态回调
 */
public final class PendingCancelCallback implements CancelCallback {
    public final HotNewsFragment fragment;

    public PendingCancelCallback(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        ((HotNewsViewModel) fragment.getViewModel()).loadHotNews(false);
    }
}
