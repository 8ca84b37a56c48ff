/*
 * Closes the news detail activity when the view is clicked by calling finish on the owner; the
 * clicked view itself is not used.
 */
package app.ui.webpage.listener;

import android.view.View;

import news.detail.NewsDetailActivity;

/**
 * 关闭页面
 */
public final class FinishActivityClickListener implements View.OnClickListener {
    public final NewsDetailActivity owner;
    public FinishActivityClickListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        owner.finish();
    }
}
