package app.camera.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;

/**
 * DataBinding of layout change_bg_handle_image_ani_dialog.
 */
public class ChangeBgHandleImageAniDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {

    }



    public ChangeBgHandleImageAniDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    private ChangeBgHandleImageAniDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        root.setTag(this);
    }

    @Override
    public FrameLayout getRoot() {
        return (FrameLayout) super.getRoot();
    }

    public static ChangeBgHandleImageAniDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.change_bg_handle_image_ani_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ChangeBgHandleImageAniDialogBinding(null, root);
    }

    public static ChangeBgHandleImageAniDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeBgHandleImageAniDialogBinding bind(View view) {
        return new ChangeBgHandleImageAniDialogBinding(null, view);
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
