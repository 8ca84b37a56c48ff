/*
 * Shows or hides the error content inside the detail activity's error layout as a Boolean LiveData
 * value changes.
 */
package app.ui.webpage.listener;

import android.view.View;
import androidx.lifecycle.Observer;

import core.feature.news.impl.databinding.NewsActivityNdBinding;
import app.shared.text.util.TextBuilderUtil;

import news.detail.NewsDetailActivity;

/**
 * 更新显示错误页面的显示状态
 */
public final class ErrorVisibilityObserver implements Observer {
    public final NewsDetailActivity owner;
    public ErrorVisibilityObserver(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean flag = (Boolean) o;
        // When isFlagSet returns true for the value, the error content is set to GONE so it takes
        // no layout space; otherwise it is made visible.
        if (TextBuilderUtil.isFlagSet(new byte[]{}, 204, flag)) {
            ((NewsActivityNdBinding) owner.getBinding()).errorLayout.errorContent.setVisibility(View.GONE);
        } else {
            ((NewsActivityNdBinding) owner.getBinding()).errorLayout.errorContent.setVisibility(View.VISIBLE);
        }
    }
}
