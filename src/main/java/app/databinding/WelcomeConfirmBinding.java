package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * DataBinding of the welcome confirm dialog (layout welcome_confirm).
 */
public class WelcomeConfirmBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_agreement, 1);
        VIEW_IDS.put(R.id.btn_confirm, 2);
        VIEW_IDS.put(R.id.btn_cancel, 3);
    }

    public final TextView tvAgreement;

    public final TextView btnConfirm;

    public final TextView btnCancel;

    public WelcomeConfirmBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private WelcomeConfirmBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvAgreement = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
        this.btnCancel = (TextView) bindings[3];
        root.setTag(this);
    }

    public static WelcomeConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.welcome_confirm, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WelcomeConfirmBinding(null, root);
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
