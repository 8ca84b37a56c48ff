package app.ui.webpage.listener;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.news.ui.feed.databinding.WebPageBinding;

import news.detail.NewsDetailActivity;

/**
 * 更新进度条进度
 */
public final class ProgressObserver implements Observer {
    public final NewsDetailActivity owner;
    public ProgressObserver(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Integer progress = (Integer) o;
        ProgressBar progressBar = ((WebPageBinding) owner.getBinding()).progressBar;
        progressBar.setProgress(progress.intValue());
    }
}
