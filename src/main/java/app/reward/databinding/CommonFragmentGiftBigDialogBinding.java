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
 * DataBinding of layout common_fragment_gift_big_dialog.
 */
public class CommonFragmentGiftBigDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.gift_big_layout, 1);
        VIEW_IDS.put(app.R.id.gift_big_tv_timer, 2);
        VIEW_IDS.put(app.R.id.gift_big_iv_close_lp, 3);
        VIEW_IDS.put(app.R.id.gift_big_number, 4);
        VIEW_IDS.put(app.R.id.gift_big_btn_layout, 5);
        VIEW_IDS.put(app.R.id.gift_big_button, 6);
        VIEW_IDS.put(app.R.id.gift_big_ad_container, 7);
    }

    public final FrameLayout layout;
    public final TextView tvTimer;
    public final MySelfGoldView ivCloseLp;
    public final TextView number;
    public final FrameLayout btnLayout;
    public final TextView button;
    public final FrameLayout adContainer;

    public CommonFragmentGiftBigDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private CommonFragmentGiftBigDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layout = (FrameLayout) bindings[1];
        this.tvTimer = (TextView) bindings[2];
        this.ivCloseLp = (MySelfGoldView) bindings[3];
        this.number = (TextView) bindings[4];
        this.btnLayout = (FrameLayout) bindings[5];
        this.button = (TextView) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        root.setTag(this);
    }

    @Override
    public FrameLayout getRoot() {
        return (FrameLayout) super.getRoot();
    }

    public static CommonFragmentGiftBigDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.common_fragment_gift_big_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CommonFragmentGiftBigDialogBinding(null, root);
    }

    public static CommonFragmentGiftBigDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonFragmentGiftBigDialogBinding bind(View view) {
        return new CommonFragmentGiftBigDialogBinding(null, view);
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
