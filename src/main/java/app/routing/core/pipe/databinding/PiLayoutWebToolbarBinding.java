package app.routing.core.pipe.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the web page's toolbar (layout pi__layout_web_toolbar).
 */
public class PiLayoutWebToolbarBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 0);
    }

    public final Toolbar toolbar;

    public PiLayoutWebToolbarBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    private PiLayoutWebToolbarBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[0];
        root.setTag(this);
    }

    @Override
    public Toolbar getRoot() {
        return (Toolbar) super.getRoot();
    }

    public static PiLayoutWebToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pi__layout_web_toolbar, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PiLayoutWebToolbarBinding(null, root);
    }

    public static PiLayoutWebToolbarBinding bind(View view) {
        return new PiLayoutWebToolbarBinding(null, view);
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
