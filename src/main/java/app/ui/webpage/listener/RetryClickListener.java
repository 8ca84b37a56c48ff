/*
 * Reloads the detail activity's content when the retry view is clicked, leaving the work to the
 * owner's reload method.
 */
package app.ui.webpage.listener;

import android.view.View;

import news.detail.NewsDetailActivity;

/**
 * 重试
 */
public final class RetryClickListener implements View.OnClickListener {
    public final NewsDetailActivity owner;
    public RetryClickListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        owner.reload();
    }
}
