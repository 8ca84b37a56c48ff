package app.cleanup.res.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cleanup.res.R;

/** DataBinding of layout cleanup_item_junk_classify. */
public class ClassifyItemViews extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.subtitle, 2);
        VIEW_IDS.put(R.id.box, 3);
    }

    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.view.View box;

    public ClassifyItemViews(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ClassifyItemViews(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[1];
        this.subtitle = (android.widget.TextView) bindings[2];
        this.box = (android.view.View) bindings[3];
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
