package app.clean.res.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clean.res.R;

/** DataBinding of layout cleanup_fragment_tencent_clean. */
public class CleanupFragmentTencentCleanBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.scan_container, 1);
        VIEW_IDS.put(R.id.content_layout, 2);
        VIEW_IDS.put(R.id.recommend_layout, 3);
    }

    public final android.widget.FrameLayout scanContainer;
    public final android.widget.FrameLayout contentLayout;
    public final android.widget.FrameLayout recommendLayout;

    public CleanupFragmentTencentCleanBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private CleanupFragmentTencentCleanBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scanContainer = (android.widget.FrameLayout) bindings[1];
        this.contentLayout = (android.widget.FrameLayout) bindings[2];
        this.recommendLayout = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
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
