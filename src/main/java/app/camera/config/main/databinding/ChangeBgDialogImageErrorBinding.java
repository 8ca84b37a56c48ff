package app.camera.config.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DataBinding of layout change_bg_dialog_image_error.
 */
public class ChangeBgDialogImageErrorBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.btn_positive, 1);
        VIEW_IDS.put(app.R.id.btn_neutral, 2);
    }

    public final TextView btnPositive;
    public final TextView btnNeutral;

    public ChangeBgDialogImageErrorBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ChangeBgDialogImageErrorBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnPositive = (TextView) bindings[1];
        this.btnNeutral = (TextView) bindings[2];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static ChangeBgDialogImageErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.change_bg_dialog_image_error, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ChangeBgDialogImageErrorBinding(null, root);
    }

    public static ChangeBgDialogImageErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeBgDialogImageErrorBinding bind(View view) {
        return new ChangeBgDialogImageErrorBinding(null, view);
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
