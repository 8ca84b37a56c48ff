package app.ui.webpage.listener;

import android.view.View;
import android.webkit.WebView;

import app.news.ui.feed.databinding.WebPageBinding;

import news.detail.NewsDetailActivity;

/**
 * 加载页面链接
 */
public final class LoadUrlClickListener implements View.OnClickListener {
    public final NewsDetailActivity owner;
    public LoadUrlClickListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        BrowserState viewModel = (BrowserState) owner.getViewModel();
        WebView webView = ((WebPageBinding) owner.getBinding()).webView;
        String currentUrl = ((BrowserState) owner.getViewModel()).currentUrl;
        viewModel.loadUrl(webView, currentUrl == null ? owner.articleUrl : currentUrl);
    }
}
