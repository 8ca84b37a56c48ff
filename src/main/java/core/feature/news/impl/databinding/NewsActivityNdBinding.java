package core.feature.news.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import core.feature.news.impl.R;

/**
 * DataBinding of the news article page (layout news_activity_nd).
 */
public class NewsActivityNdBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.nd_back_button, 1);
        VIEW_IDS.put(R.id.nd_title_text, 2);
        VIEW_IDS.put(R.id.nd_refresh_button, 3);
        VIEW_IDS.put(R.id.nd_progress_bar, 4);
        VIEW_IDS.put(R.id.nd_web_view, 5);
        VIEW_IDS.put(R.id.nd_error_layout, 6);
        VIEW_IDS.put(R.id.nd_ad_container, 7);
    }

    public final ImageView backButton;

    public final TextView titleText;

    public final ImageView refreshButton;

    public final ProgressBar progressBar;

    public final WebView webView;

    public final NewsLayoutErrorBinding errorLayout;

    public final FrameLayout adContainer;

    public NewsActivityNdBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private NewsActivityNdBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.refreshButton = (ImageView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.webView = (WebView) bindings[5];
        this.errorLayout = new NewsLayoutErrorBinding(bindingComponent, (View) bindings[6]);
        this.adContainer = (FrameLayout) bindings[7];
        root.setTag(this);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
