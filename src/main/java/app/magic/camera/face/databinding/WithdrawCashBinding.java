package app.magic.camera.face.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DataBinding of layout tips_dialog_confirm.
 */
public class WithdrawCashBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.tips_title_text, 1);
        VIEW_IDS.put(app.R.id.tips_message_text, 2);
        VIEW_IDS.put(app.R.id.tips_confirm_button, 3);
        VIEW_IDS.put(app.R.id.tips_cancel_button, 4);
    }

    public final TextView titleText;
    public final TextView messageText;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public WithdrawCashBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private WithdrawCashBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static WithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.tips_dialog_confirm, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WithdrawCashBinding(null, root);
    }

    public static WithdrawCashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WithdrawCashBinding bind(View view) {
        return new WithdrawCashBinding(null, view);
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
