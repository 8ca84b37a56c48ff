package app.modules.lib.camera.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout view_finger_up_down_component.
 */
public class ViewFingerUpDownComponentBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.finger_view, 1);
    }

    public final ImageView fingerView;

    public ViewFingerUpDownComponentBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ViewFingerUpDownComponentBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fingerView = (ImageView) bindings[1];
        root.setTag(this);
    }

    public static ViewFingerUpDownComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_finger_up_down_component, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ViewFingerUpDownComponentBinding(null, root);
    }

    public static ViewFingerUpDownComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
