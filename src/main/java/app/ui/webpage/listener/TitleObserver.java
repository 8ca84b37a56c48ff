package app.ui.webpage.listener;

import androidx.lifecycle.Observer;

import app.news.ui.feed.databinding.WebPageBinding;

import news.detail.NewsDetailActivity;

/**
 * 更新页面标题
 */
public final class TitleObserver implements Observer {
    public final NewsDetailActivity owner;
    public TitleObserver(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        String title = (String) o;
        if (title != null) {
            ((WebPageBinding) owner.getBinding()).titleView.setText(title);
        }
    }
}
