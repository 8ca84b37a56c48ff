package app.cleanup.resources.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.cleanup.resources.R;

/** DataBinding of layout cleanup_item_media_catogry. */
public class CleanupMediaCategoryBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.click_area, 1);
        VIEW_IDS.put(R.id.label_view, 2);
        VIEW_IDS.put(R.id.action_view, 3);
    }

    public final android.widget.LinearLayout clickArea;
    public final android.widget.TextView labelView;
    public final android.view.View actionView;

    public CleanupMediaCategoryBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private CleanupMediaCategoryBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickArea = (android.widget.LinearLayout) bindings[1];
        this.labelView = (android.widget.TextView) bindings[2];
        this.actionView = (android.view.View) bindings[3];
        setRootTag(root);
    }

    public static CleanupMediaCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_item_media_catogry, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupMediaCategoryBinding(null, root);
    }

    public static CleanupMediaCategoryBinding bind(View view) {
        return new CleanupMediaCategoryBinding(null, view);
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
