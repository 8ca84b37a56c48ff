/*
 * Writes each non-null title string from LiveData into the detail activity's title text.
 */
package app.ui.webpage.listener;

import androidx.lifecycle.Observer;

import core.feature.news.impl.databinding.NewsActivityNdBinding;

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
        // A null title is skipped, so the text already shown stays in place.
        String title = (String) o;
        if (title != null) {
            ((NewsActivityNdBinding) owner.getBinding()).titleText.setText(title);
        }
    }
}
