/*
 * Copies each Integer progress value from LiveData onto the detail activity's progress bar.
 */
package app.ui.webpage.listener;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import core.feature.news.impl.databinding.NewsActivityNdBinding;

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
        ProgressBar progressBar = ((NewsActivityNdBinding) owner.getBinding()).progressBar;
        // The value must be non-null, since unboxing a null Integer throws a NullPointerException.
        progressBar.setProgress(progress.intValue());
    }
}
