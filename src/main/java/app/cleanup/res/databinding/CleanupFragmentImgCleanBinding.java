package app.cleanup.res.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cleanup.res.R;

/** DataBinding of layout cleanup_fragment_img_clean. */
public class CleanupFragmentImgCleanBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fra_container, 1);
        VIEW_IDS.put(R.id.clean_button, 2);
        VIEW_IDS.put(R.id.action_button, 3);
    }

    public final android.widget.FrameLayout fraContainer;
    public final android.widget.TextView cleanButton;
    public final android.widget.TextView actionButton;

    public CleanupFragmentImgCleanBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private CleanupFragmentImgCleanBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fraContainer = (android.widget.FrameLayout) bindings[1];
        this.cleanButton = (android.widget.TextView) bindings[2];
        this.actionButton = (android.widget.TextView) bindings[3];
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
