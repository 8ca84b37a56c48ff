package app.cleanup.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cleanup.resources.R;

/** DataBinding of layout cleanup_item_menu. */
public class LogFactory extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.click_area, 1);
        VIEW_IDS.put(R.id.size_text, 2);
        VIEW_IDS.put(R.id.label_view, 3);
        VIEW_IDS.put(R.id.action_view, 4);
    }

    public final android.view.View clickArea;
    public final android.widget.TextView sizeText;
    public final android.widget.TextView labelView;
    public final android.widget.TextView actionView;

    public LogFactory(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LogFactory(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickArea = (android.view.View) bindings[1];
        this.sizeText = (android.widget.TextView) bindings[2];
        this.labelView = (android.widget.TextView) bindings[3];
        this.actionView = (android.widget.TextView) bindings[4];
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
