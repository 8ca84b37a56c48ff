package app.camera.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DataBinding of layout change_bg_tips_dialog.
 */
public class ChangeBgTipsDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.tv_title, 1);
        VIEW_IDS.put(app.R.id.tv_note, 2);
        VIEW_IDS.put(app.R.id.netx, 3);
        VIEW_IDS.put(app.R.id.cancel, 4);
    }

    public final TextView tvTitle;
    public final TextView tvNote;
    public final TextView netx;
    public final TextView cancel;

    public ChangeBgTipsDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ChangeBgTipsDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvNote = (TextView) bindings[2];
        this.netx = (TextView) bindings[3];
        this.cancel = (TextView) bindings[4];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static ChangeBgTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.change_bg_tips_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ChangeBgTipsDialogBinding(null, root);
    }

    public static ChangeBgTipsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangeBgTipsDialogBinding bind(View view) {
        return new ChangeBgTipsDialogBinding(null, view);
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
