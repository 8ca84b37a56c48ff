package app.cleaner.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cleaner.main.R;

/** DataBinding of layout scenes_item_landing_guide. */
public class ScenesItemLandingGuideBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_head, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_desc, 3);
        VIEW_IDS.put(R.id.btn_depth, 4);
    }

    public final android.widget.ImageView ivHead;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView btnDepth;

    public ScenesItemLandingGuideBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ScenesItemLandingGuideBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvDesc = (android.widget.TextView) bindings[3];
        this.btnDepth = (android.widget.TextView) bindings[4];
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
