package app.pipe.sense.web.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.base.core.lib.data.result.ListResult;
import app.web2.WebPageController;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the web page (layout pi__layout_web); the reload button shows while the page's load is pending
 * (failed).
 */
public class WebBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.webView, 1);
        VIEW_IDS.put(R.id.reloadButton, 2);
    }

    public final WebView webView;

    public final Button reloadButton;

    private WebPageController viewModel;

    private final Observer<ListResult<Boolean>> loadingObserver = state -> requestRebind();

    public WebBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private WebBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.webView = (WebView) bindings[1];
        this.reloadButton = (Button) bindings[2];
        root.setTag(this);
        executeBindings();
    }

    @Override
    public FrameLayout getRoot() {
        return (FrameLayout) super.getRoot();
    }

    public static WebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pi__layout_web, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebBinding(null, root);
    }

    public static WebBinding bind(View view) {
        return new WebBinding(null, view);
    }

    public void setViewModel(WebPageController viewModel) {
        if (this.viewModel != null) {
            this.viewModel.getPageLoadingState().removeObserver(loadingObserver);
        }
        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.getPageLoadingState().observeForever(loadingObserver);
        }
        requestRebind();
    }

    public WebPageController getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof WebPageController) {
            setViewModel((WebPageController) value);
            return true;
        }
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
        ListResult<Boolean> state = viewModel == null ? null : viewModel.getPageLoadingState().getValue();
        reloadButton.setVisibility(state instanceof ListResult.Pending ? View.VISIBLE : View.GONE);
    }
}
