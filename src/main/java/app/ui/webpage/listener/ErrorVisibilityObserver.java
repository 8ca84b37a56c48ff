package app.ui.webpage.listener;

import androidx.lifecycle.Observer;

import app.news.ui.feed.databinding.WebPageBinding;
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
        if (TextBuilderUtil.isFlagSet(new byte[]{}, 204, flag)) {
            ((WebPageBinding) owner.getBinding()).errorLayout.errorView.setVisibility(8);
        } else {
            ((WebPageBinding) owner.getBinding()).errorLayout.errorView.setVisibility(0);
        }
    }
}
