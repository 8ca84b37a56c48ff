package app.modules.base.libcommon.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * DataBinding of layout libcommon_dialog_phrase_wrong_tips.
 */
public class DialogBinding2 extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.wrong_tips_close_view, 1);
        VIEW_IDS.put(app.R.id.wrong_tips_tv_countdown, 2);
        VIEW_IDS.put(app.R.id.wrong_tips_gp_cancel, 3);
        VIEW_IDS.put(app.R.id.wrong_tips_action_view, 4);
        VIEW_IDS.put(app.R.id.wrong_tips_ad_container, 5);
    }

    public final TextView closeView;
    public final TextView tvCountdown;
    public final Group gpCancel;
    public final TextView actionView;
    public final FrameLayout adContainer;

    public DialogBinding2(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private DialogBinding2(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeView = (TextView) bindings[1];
        this.tvCountdown = (TextView) bindings[2];
        this.gpCancel = (Group) bindings[3];
        this.actionView = (TextView) bindings[4];
        this.adContainer = (FrameLayout) bindings[5];
        root.setTag(this);
    }

    @Override
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) super.getRoot();
    }

    public static DialogBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.libcommon_dialog_phrase_wrong_tips, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogBinding2(null, root);
    }

    public static DialogBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBinding2 bind(View view) {
        return new DialogBinding2(null, view);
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
