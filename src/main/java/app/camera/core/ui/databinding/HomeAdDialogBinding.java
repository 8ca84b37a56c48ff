package app.camera.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * DataBinding of layout home_ad_dialog.
 */
public class HomeAdDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.ad_layout, 1);
        VIEW_IDS.put(app.R.id.bt_home_ad_close, 2);
    }

    public final FrameLayout adLayout;
    public final ImageView btHomeAdClose;

    public HomeAdDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private HomeAdDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adLayout = (FrameLayout) bindings[1];
        this.btHomeAdClose = (ImageView) bindings[2];
        root.setTag(this);
    }

    @Override
    public FrameLayout getRoot() {
        return (FrameLayout) super.getRoot();
    }

    public static HomeAdDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.home_ad_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HomeAdDialogBinding(null, root);
    }

    public static HomeAdDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeAdDialogBinding bind(View view) {
        return new HomeAdDialogBinding(null, view);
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
