/*
 * Reapplies the WebView text zoom whenever the observed value changes; the value itself is ignored
 * and the current level is read from FontSizeSettings.
 */
package app.ui.webpage.listener;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import java.util.Objects;

import core.feature.news.impl.databinding.NewsActivityNdBinding;
import lib.ui.font.FontSizeSettings;

import news.detail.NewsDetailActivity;

/**
 * 更新页面字体尺寸
 */
public final class TextZoomObserver implements Observer {
    public final NewsDetailActivity owner;
    public TextZoomObserver(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        int zoomLevel = FontSizeSettings.getCurrent().getLevel();
        BrowserState viewModel = (BrowserState) owner.getViewModel();
        WebView webView = ((NewsActivityNdBinding) owner.getBinding()).webView;
        // Throws if the activity has no view model, before any setting is touched.
        Objects.requireNonNull(viewModel);
        // Level 1 maps to 120 percent, level 2 to 140 percent, and any other level, such as 0, to
        // the default 100.
        WebSettings settings = webView.getSettings();
        // 字号档位映射为缩放百分比
        settings.setTextZoom(zoomLevel != 1 ? zoomLevel != 2 ? 100 : 140 : 120);
    }
}
