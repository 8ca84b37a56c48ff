package com.mc.cpyr.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the reward dialog (layout libcommon_dialog_award).
 */
public class LibcommonDialogAwardBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.award_root_layout, 1);
        VIEW_IDS.put(R.id.award_close_view, 2);
        VIEW_IDS.put(R.id.award_title_text, 3);
        VIEW_IDS.put(R.id.award_amount_text, 4);
        VIEW_IDS.put(R.id.award_tip_text, 5);
        VIEW_IDS.put(R.id.award_icon_view, 6);
        VIEW_IDS.put(R.id.award_price_text, 7);
        VIEW_IDS.put(R.id.award_ad_container, 8);
    }

    public final FrameLayout rootLayout;

    public final CountDownCloseView closeView;

    public final TextView titleText;

    public final TextView amountText;

    public final TextView tipText;

    public final FrameLayout iconView;

    public final TextView priceText;

    public final FrameLayout adContainer;

    public LibcommonDialogAwardBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private LibcommonDialogAwardBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[1];
        this.closeView = (CountDownCloseView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.amountText = (TextView) bindings[4];
        this.tipText = (TextView) bindings[5];
        this.iconView = (FrameLayout) bindings[6];
        this.priceText = (TextView) bindings[7];
        this.adContainer = (FrameLayout) bindings[8];
        root.setTag(this);
    }

    public static LibcommonDialogAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.libcommon_dialog_award, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LibcommonDialogAwardBinding(null, root);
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
