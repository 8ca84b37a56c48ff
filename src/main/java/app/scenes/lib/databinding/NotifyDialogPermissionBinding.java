package app.scenes.lib.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scenes.lib.R;

/**
 * DataBinding of the notification-access dialog (layout notify_dialog_permission).
 */
public class NotifyDialogPermissionBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_message, 1);
        VIEW_IDS.put(R.id.btn_cancel, 2);
        VIEW_IDS.put(R.id.btn_confirm, 3);
    }

    public final TextView tvMessage;

    public final TextView btnCancel;

    public final TextView btnConfirm;

    public NotifyDialogPermissionBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private NotifyDialogPermissionBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvMessage = (TextView) bindings[1];
        this.btnCancel = (TextView) bindings[2];
        this.btnConfirm = (TextView) bindings[3];
        root.setTag(this);
    }

    public static NotifyDialogPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_dialog_permission, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NotifyDialogPermissionBinding(null, root);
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
