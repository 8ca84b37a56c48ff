package app.reward.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/**
 * DataBinding of layout libcommon_fragment_dial_suc_dialog.
 */
public class LibcommonFragmentDialSucDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.dial_suc_content_layout, 1);
        VIEW_IDS.put(app.R.id.dial_suc_close_view, 2);
        VIEW_IDS.put(app.R.id.dial_suc_gold_view, 3);
        VIEW_IDS.put(app.R.id.dial_suc_gold_text, 4);
        VIEW_IDS.put(app.R.id.dial_suc_multiplier_text, 5);
        VIEW_IDS.put(app.R.id.dial_suc_action_button, 6);
        VIEW_IDS.put(app.R.id.dial_suc_ad_container, 7);
        VIEW_IDS.put(app.R.id.dial_suc_countdown_text, 8);
        VIEW_IDS.put(app.R.id.dial_suc_finished_view, 9);
    }

    public final FrameLayout contentLayout;
    public final TextView closeView;
    public final MySelfGoldView goldView;
    public final TextView goldText;
    public final TextView multiplierText;
    public final TextView actionButton;
    public final FrameLayout adContainer;
    public final TextView countdownText;
    public final View finishedView;

    public LibcommonFragmentDialSucDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private LibcommonFragmentDialSucDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (FrameLayout) bindings[1];
        this.closeView = (TextView) bindings[2];
        this.goldView = (MySelfGoldView) bindings[3];
        this.goldText = (TextView) bindings[4];
        this.multiplierText = (TextView) bindings[5];
        this.actionButton = (TextView) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        this.countdownText = (TextView) bindings[8];
        this.finishedView = (View) bindings[9];
        root.setTag(this);
    }

    @Override
    public FrameLayout getRoot() {
        return (FrameLayout) super.getRoot();
    }

    public static LibcommonFragmentDialSucDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.libcommon_fragment_dial_suc_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LibcommonFragmentDialSucDialogBinding(null, root);
    }

    public static LibcommonFragmentDialSucDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LibcommonFragmentDialSucDialogBinding bind(View view) {
        return new LibcommonFragmentDialSucDialogBinding(null, view);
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
