/*
 * Toggles the detail activity's progress bar according to a Boolean LiveData value.
 */
package app.ui.webpage.listener;

import android.view.View;
import androidx.lifecycle.Observer;

import core.feature.news.impl.databinding.NewsActivityNdBinding;
import app.shared.text.util.TextBuilderUtil;

import news.detail.NewsDetailActivity;

/**
 * 更新显示进度条显示状态
 */
public final class LoadingVisibilityObserver implements Observer {
    public final NewsDetailActivity owner;
    public LoadingVisibilityObserver(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean visible = (Boolean) o;
        // When isTrue returns true for the value the bar is shown; otherwise it is set to GONE so
        // it takes no layout space.
        if (TextBuilderUtil.isTrue(new byte[]{}, 20, visible)) {
            ((NewsActivityNdBinding) owner.getBinding()).progressBar.setVisibility(View.VISIBLE);
        } else {
            ((NewsActivityNdBinding) owner.getBinding()).progressBar.setVisibility(View.GONE);
        }
    }
}
