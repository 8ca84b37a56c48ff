/*
 * On click, asks the BrowserState view model to load a url into the detail activity's WebView.
 */
package app.ui.webpage.listener;

import android.view.View;
import android.webkit.WebView;

import core.feature.news.impl.databinding.NewsActivityNdBinding;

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
        WebView webView = ((NewsActivityNdBinding) owner.getBinding()).webView;
        // The view model's own url is preferred; the activity's url is used only when the view
        // model's url is null.
        String currentUrl = ((BrowserState) owner.getViewModel()).getUrl();
        viewModel.loadUrl(webView, currentUrl == null ? owner.getUrl() : currentUrl);
    }
}
